/*
 * While it has active observers, it sets the current state at once and then follows the default
 * network callback. The callback is unregistered when the last observer leaves. onAvailable posts
 * true. onLost rechecks instead, since losing one network can leave another active. The callbacks
 * run off the main thread, so they use postValue.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import network.NetworkUtils

/** Whether the device is online, updated while observed. */
class NetworkLiveData(context: Context) : LiveData<Boolean>() {
    private val appContext = context.applicationContext
    private val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(NetworkUtils.isOnline(appContext))
    }

    override fun onActive() {
        value = NetworkUtils.isOnline(appContext)
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
