/*
 * An empty DownloadItem that adds no state or behaviour of its own.
 */
package downloaddata;

import download.DownloadItem;

public final class DownloadInfo implements DownloadItem {
}
