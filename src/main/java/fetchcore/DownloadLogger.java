/*
 * Logging settings for downloads: a switch that starts on, and a tag.
 */
package fetchcore;

public final class DownloadLogger {
    public boolean enabled = true;
    public String tag = "fetch2";
}
