/*
 * Posting defers loadSplashAds to a later main-thread turn, so it runs after the caller's current
 * work, whichever thread calls start.
 */
package common

import android.os.Handler
import android.os.Looper
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity

/** After the consent step, the splash loads its ads, which then open the next screen. */
class NextScreenTask(private val activity: SplashActivity) {
    fun start() {
        Handler(Looper.getMainLooper()).post { SplashActivity.loadSplashAds(activity) }
    }
}
