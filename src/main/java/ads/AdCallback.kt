/*
 * Lets an implementer react when the cached ad is ready or must be loaded again.
 */
package ads

/** Told when the cached onboarding ad changes. */
interface AdCallback {
    fun onAdReady()
    fun onAdRetry()
}
