package bf;

public final class f_2 {

    /**
     * Anything but an absolute file path is taken for a URI.
     */
    public static boolean s(String path) {
        return !path.startsWith("/");
    }
}
