/*
 * One eagerly created instance holds the MAX splash interstitial and the same delay, timeout and
 * loading flags as the AdMob manager. getInterstitialAds starts a load and returns the ad at once,
 * before it is ready. Readiness is tested later through isReady.
 */
package app.applovin;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.GamCallback;

/** AppLovin MAX ads: the splash interstitial with its delay and timeout flags. */
public class AppLovinManager {
    private static final AppLovinManager instance = new AppLovinManager();
    public MaxInterstitialAd interstitialAd;
    public boolean showLoadingSplash;
    public boolean isTimeDelay;
    public boolean isTimeout;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public static AppLovinManager getInstance() {
        return instance;
    }

    public static AppLovinManager get() {
        return instance;
    }

    public MaxInterstitialAd getInterstitialAds(Activity activity, String adUnitId) {
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, activity);
        ad.loadAd();
        return ad;
    }

    /** Shows the splash ad once it is ready; otherwise nothing happens and nothing is called back. */
    public void showAd(Activity activity, GamCallback callback) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    public void onSplashTimeout(Activity activity, GamCallback callback) {
        isTimeout = true;
        showLoadingSplash = false;
        // A null ad and one still loading both count as no ad, so the splash moves on at once.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            callback.onNextAction();
        }
    }
}
