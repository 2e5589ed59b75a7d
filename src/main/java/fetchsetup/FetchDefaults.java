/*
 * Shared defaults, created once at class load: one HttpDownloader, an enabled logger tagged
 * fetch2, and network type ALL.
 */
package fetchsetup;

import download.HttpDownloader;
import download.NetworkType;
import fetchcore.DownloadLogger;

public final class FetchDefaults {
    public static final HttpDownloader DOWNLOADER = new HttpDownloader();
    public static final DownloadLogger LOGGER = new DownloadLogger();
    public static final NetworkType NETWORK_TYPE = NetworkType.ALL;
}
