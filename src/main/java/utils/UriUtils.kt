/*
 * Any other scheme, a failed query or an empty cursor gives null, and use closes the cursor. A
 * cursor without the DATA column makes getColumnIndexOrThrow throw IllegalArgumentException.
 */
package utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtils {
    /** The file path behind a picked uri: file:// as it is, content:// from MediaStore's data column. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = when (uri.scheme) {
        "file" -> uri.path
        "content" -> context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
        }
        else -> null
    }
}
