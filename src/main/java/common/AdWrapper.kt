/*
 * Holds the splash activity so the ad flow can hand control back through onFinished.
 */
package common

import callback.AdResultCallback
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity

/** The splash's ad result: once the ad step is over, the language screen opens. */
class AdWrapper(private val activity: SplashActivity) : AdResultCallback {
    override fun onFinished() = activity.openLanguageScreen()
}
