/*
 * The Context extension form of NetworkUtils.isOnline.
 */
package network

import android.content.Context

fun Context.isOnline(): Boolean = NetworkUtils.isOnline(this)
