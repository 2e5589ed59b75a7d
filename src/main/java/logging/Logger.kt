/*
 * Every entry point, including the Tree instance and the AppLogger alias, ends in one Log.d call
 * under a fixed tag.
 */
package logging

import android.util.Log

/** The app's debug log. */
object Logger {
    private const val TAG = "ChargingEffect"

    @JvmField
    val tree = Tree()

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) = d(message)

    class Tree {
        fun debug(message: String) = d(message)
    }
}

typealias AppLogger = Logger
