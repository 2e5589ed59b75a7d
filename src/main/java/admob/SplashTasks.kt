/*
 * Three parts of the splash interstitial flow share the AdmobManager flags. The delay task marks
 * the minimum wait as over, the timeout task ends the wait, and the load callback stores the ad.
 * Whichever of load and delay finishes second shows the ad, unless the timeout has already fired.
 */
package admob

import app.admob.AdmobManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tools.animation.batterycharging.chargingeffect.ui.component.splash.SplashActivity
import ads.GamCallback

typealias GamAdManager = AdmobManager

/** After the splash's minimum wait, shows the interstitial if it has loaded. */
class AdmobSplashDelayTask(
    private val ad: AdmobManager, private val activity: SplashActivity,
    private val callback: GamCallback, private val adPosition: String
) : Runnable {
    override fun run() {
        // The flag is set before the check, so a load that finishes later sees that the wait is
        // over and shows the ad itself.
        ad.isTimeDelay = true
        if (!ad.isTimeout) ad.showAd(activity, callback, adPosition)
    }
}

class AdmobSplashTimeoutTask(
    private val ad: AdmobManager, private val activity: SplashActivity,
    private val callback: GamCallback, private val adPosition: String
) : Runnable {
    override fun run() = ad.onSplashTimeout(activity, callback)
}

/** A failed load ends the wait at once; a loaded ad shows if the minimum wait is over. */
class AdmobSplashLoadCallback(
    private val ad: AdmobManager, private val activity: SplashActivity,
    private val callback: GamCallback, private val adPosition: String
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        ad.splashAd = interstitialAd
        ad.showLoadingSplash = false
        if (ad.isTimeDelay && !ad.isTimeout) ad.showAd(activity, callback, adPosition)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Cancels the pending timeout so that onSplashTimeout, finding splashAd still null, does
        // not call onNextAction a second time.
        ad.timeoutHandler.removeCallbacks(ad.timeoutRunnable)
        ad.showLoadingSplash = false
        callback.onNextAction()
    }
}
