/*
 * A process-wide object. loadInterstitial stores each loaded interstitial for isReady to report,
 * and lastAdTime is a shared slot for the last show time. The home ad map is handed out live for
 * callers to fill and read.
 */
package app.ads

import android.app.Activity
import app.admodels.AdItem
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import admodel.NativeAdWrapper

/** The interstitial shown between screens, the time it was last shown, and the home rows' native ads. */
object AdsManager {
    @JvmField
    var interstitialAd: AdItem? = null

    @JvmField
    var lastAdTime = 0L

    private val homeAds = HashMap<String, NativeAdWrapper>()

    @JvmStatic
    fun loadInterstitial(activity: Activity) {
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", AdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = AdItem(ad)
                }
            })
    }

    /**
     * False before any load finishes, since interstitialAd is null until then; a failed load
     * leaves the field unchanged.
     */
    fun isReady(): Boolean = interstitialAd?.isReady == true

    /** The see-more grid shows the same native ad as the apply screen. */
    fun canShowNative(): Boolean = config.RemoteConfigHelper.ready &&
        config.RemoteConfigHelper.remoteConfig.getBoolean("native_wallpaper_new")

    /**
     * Returns the map itself rather than a copy, so one caller's changes are seen by every other
     * caller.
     */
    fun getHomeAd(): MutableMap<String, NativeAdWrapper> = homeAds
}
