/*
 * Immutable; FetchClient hands url to the downloader and wraps file in a File.
 */
package download;

/** A GET of url into the file at path file. */
public final class DownloadRequest {
    public final String url;
    public final String file;

    public DownloadRequest(String url, String file) {
        this.url = url;
        this.file = file;
    }
}
