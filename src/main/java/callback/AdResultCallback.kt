/*
 * A one-method callback invoked when an ad step has finished.
 */
package callback

interface AdResultCallback {
    fun onFinished()
}
