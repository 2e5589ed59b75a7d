/*
 * Returns the path of the app's cache directory as the temporary directory.
 */
package fetchcore;

import android.content.Context;

public final class StorageUtils {
    public static String getTempDirectory(Context context) {
        return context.getCacheDir().getPath();
    }
}
