/*
 * Forwards each load callback to the lambda given for that outcome, running it once per call.
 */
package app.ui.charging

import app.callbacks.NativeAdListener

/** A home row's native ad load: runs onLoaded or onFailed for the row's key. */
class HomeNativeAdListener(key: String, private val onLoaded: () -> Unit, private val onFailed: () -> Unit) :
    NativeAdListener {
    override fun onAdLoaded() = onLoaded()
    override fun onAdFailedToLoad() = onFailed()
}
