/*
 * Adapts the end of an ad step to AdResultCallback, so every splash ad path finishes through
 * onFinished.
 */
package ads

import app.callbacks.AdCallback
import callback.AdResultCallback

/** The end of a splash ad step hands on to the splash's result. */
class GamCallback(private val result: AdResultCallback) : AdCallback() {
    override fun onNextAction() = result.onFinished()
}
