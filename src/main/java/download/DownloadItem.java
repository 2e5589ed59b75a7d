package download;

/** One download as the listener callbacks report it. */
public interface DownloadItem {
}
