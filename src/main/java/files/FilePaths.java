/*
 * Tells file paths from URIs by the leading slash alone, so an empty string counts as a URI.
 */
package files;

public final class FilePaths {

    /**
     * Anything but an absolute file path is taken for a URI.
     */
    public static boolean isUri(String path) {
        return !path.startsWith("/");
    }
}
