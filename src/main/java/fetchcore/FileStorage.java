/*
 * Constructed from a context and a directory path, but it keeps neither of them.
 */
package fetchcore;

import android.content.Context;

/** Where the client could keep its temporary files; downloads here go straight to their target. */
public final class FileStorage {
    public FileStorage(Context context, String directory) {
    }
}
