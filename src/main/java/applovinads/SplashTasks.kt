/*
 * Two hooks share the manager's flags to decide when the splash ad shows. The load listener calls
 * showAd only after the delay task has set isTimeDelay. The delay task calls showAd by itself
 * whenever no timeout has happened. Both skip showing once isTimeout is set.
 */
package applovinads

import ads.GamCallback
import app.applovin.AppLovinManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity

typealias AppLovinAdManager = AppLovinManager

/** The splash interstitial's events: a failed load or a closed ad ends the ad step. */
class AppLovinSplashAdListener(
    private val ad: AppLovinManager, private val activity: SplashActivity, private val callback: GamCallback
) : MaxAdListener {
    override fun onAdLoaded(maxAd: MaxAd) {
        ad.showLoadingSplash = false
        if (ad.isTimeDelay && !ad.isTimeout) ad.showAd(activity, callback)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The pending timeout is dropped so it cannot fire after this failure has already moved
        // the splash on.
        ad.timeoutHandler.removeCallbacks(ad.timeoutRunnable)
        ad.showLoadingSplash = false
        callback.onNextAction()
    }

    /**
     * Closing the ad and failing to display it both continue the splash, the same way a failed
     * load does.
     */
    override fun onAdHidden(maxAd: MaxAd) = callback.onNextAction()

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) = callback.onNextAction()
}

class AppLovinSplashDelayTask(
    private val ad: AppLovinManager, private val activity: SplashActivity, private val callback: GamCallback
) : Runnable {
    override fun run() {
        ad.isTimeDelay = true
        if (!ad.isTimeout) ad.showAd(activity, callback)
    }
}
