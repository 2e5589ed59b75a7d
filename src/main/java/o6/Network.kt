package o6

import android.content.Context
import network.NetworkUtils

fun Context.isOnline(): Boolean = NetworkUtils.isOnline(this)
