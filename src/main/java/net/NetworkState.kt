/*
 * A static alias of NetworkUtils.isOnline that Java code can call.
 */
package net

import android.content.Context
import network.NetworkUtils

object NetworkState {
    @JvmStatic
    fun isAvailable(context: Context): Boolean = NetworkUtils.isOnline(context)
}
