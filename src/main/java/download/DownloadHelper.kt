/*
 * A download for callers that only need success or failure, with no queue or listeners.
 */
package download

import android.content.Context
import android.os.Handler
import android.os.Looper
import storage.StoragePaths
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

object DownloadHelper {
    /** Saves url as the download folder + fileName on a worker thread; the callbacks run on the main looper. */
    fun download(url: String, fileName: String, context: Context, onSuccess: () -> Unit, onError: () -> Unit) {
        // A plain string join, so the folder path must end with a separator.
        val file = File(StoragePaths.getDownloadDir(context) + fileName)
        val main = Handler(Looper.getMainLooper())
        thread {
            val done = try {
                HttpDownloader().download(url, file)
                true
            } catch (e: IOException) {
                false
            }
            // An IOException from the status check, the stream or the rename turns into onError.
            main.post { if (done) onSuccess() else onError() }
        }
    }
}
