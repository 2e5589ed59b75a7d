/*
 * All three getters return the same path: the download folder under the app's private files
 * directory. That folder is created first if absent. The result of mkdirs is not checked, so a
 * failed create still returns the path.
 */
package storage

import android.content.Context
import java.io.File

/** The apply screen's name for the same folder. */
typealias StorageUtils = StoragePaths

/** The one folder downloaded themes are saved in, without a trailing "/": names start with "/". */
object StoragePaths {
    @JvmStatic
    fun getDownloadDir(context: Context): String = File(context.filesDir, "download").apply { mkdirs() }.path

    @JvmStatic
    fun getDownloadFolder(context: Context): String = getDownloadDir(context)

    fun getDir(context: Context): String = getDownloadDir(context)
}
