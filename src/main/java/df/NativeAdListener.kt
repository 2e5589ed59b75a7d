package df

/** A home row's native ad load: runs onLoaded or onFailed for the row's key. */
class NativeAdListener(key: String, private val onLoaded: () -> Unit, private val onFailed: () -> Unit) :
    cl.NativeAdListener {
    override fun onAdLoaded() = onLoaded()
    override fun onAdFailedToLoad() = onFailed()
}
