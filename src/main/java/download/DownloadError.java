/*
 * FetchClient reports every IOException as REQUEST_FAILED, the only value.
 */
package download;

/** Why a download failed; the throwable passed with it says more. */
public enum DownloadError {
    REQUEST_FAILED
}
