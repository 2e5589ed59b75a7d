/*
 * FetchClient reads only these two fields: the pool size and the object that performs each
 * download.
 */
package download;

import android.content.Context;

import fetchcore.DownloadLogger;
import fetchcore.FileStorage;

/** The client's settings. It uses the thread count and the downloader; the rest is taken as given. */
public final class FetchSettings {
    /**
     * Becomes the fixed pool size, so it must be at least 1; 3 allows three parallel downloads.
     */
    public final int concurrentLimit;
    /**
     * Called on worker threads, once per request.
     */
    public final HttpDownloader downloader;

    public FetchSettings(Context context, String namespace, int concurrentLimit, long progressIntervalMillis,
            HttpDownloader downloader, int retries, DownloadLogger logger, boolean loggingEnabled,
            boolean autoStart, NetworkType networkType, boolean retryOnNetworkGain, FileStorage storage,
            PrioritySort prioritySort, long timeoutMillis, boolean createFileOnEnqueue, int maxAutoRetries,
            boolean preAllocate) {
        this.concurrentLimit = concurrentLimit;
        this.downloader = downloader;
    }
}
