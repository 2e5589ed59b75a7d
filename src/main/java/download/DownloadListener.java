/*
 * Download events from FetchClient, each on the main looper: onAdded and onQueued on enqueue, with
 * waitingOnNetwork false; onStarted with no blocks; then onProgress and onCompleted, or onError.
 * FetchClient never calls the other methods.
 */
package download;

import java.util.List;

import downloaddata.DownloadInfo;
import fetchcore.BlockInfo;

public interface DownloadListener {
    void onAdded(DownloadItem download);

    void onQueued(DownloadItem download, boolean waitingOnNetwork);

    void onStarted(DownloadItem download, List<Object> downloadBlocks, int totalBlocks);

    void onBlockUpdated(DownloadInfo download, BlockInfo downloadBlock, int totalBlocks);

    void onProgress(DownloadItem download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(DownloadItem download);

    void onResumed(DownloadItem download);

    void onCompleted(DownloadItem download);

    void onError(DownloadItem download, DownloadError error, Throwable throwable);

    void onCancelled(DownloadItem download);

    void onRemoved(DownloadItem download);

    void onDeleted(DownloadItem download);
}
