/*
 * One shared instance holds the splash interstitial plus the flags that the splash tasks and load
 * callback read and write. Each of the delay, the timeout and the load sets its flag before
 * acting. As a result the second of load and delay shows the ad, unless the timeout ran first. A
 * loaded rewarded ad is put in RewardAdStore for other screens.
 */
package app.admob;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import admob.AdmobSplashLoadCallback;
import ads.GamCallback;
import app.admodels.RewardAdItem;
import app.ads.RewardAdStore;

/**
 * AdMob/GAM ads: the splash interstitial with its delay and timeout flags, and the rewarded ad.
 */
public class AdmobManager {
    /**
     * Created eagerly with the class. getInstance and get return the same object, so every field
     * here is shared state.
     */
    private static final AdmobManager instance = new AdmobManager();
    public boolean isTimeDelay;
    public boolean isTimeout;
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    public InterstitialAd splashAd;
    public String rewardAdUnitId = "ca-app-pub-0000000000000000/0000000000";

    public static AdmobManager getInstance() {
        return instance;
    }

    public static AdmobManager get() {
        return instance;
    }

    public static void loadInterstitialAds(Activity activity, String adUnitId, AdmobSplashLoadCallback callback, String adPosition) {
        // The result goes to the given callback, which stores the ad in splashAd; nothing is kept
        // here until then.
        InterstitialAd.load(activity, adUnitId, new AdRequest(), callback);
    }

    public void loadRewardAd(Activity activity, String adUnitId, String adPosition) {
        RewardedAd.load(activity, adUnitId, new AdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Only the AdMob side of the item is filled, and each later load replaces the
                // stored ad.
                RewardAdStore.rewardAd = new RewardAdItem(ad, null);
            }
        });
    }

    /** Shows the loaded splash ad; with none loaded nothing happens and nothing is called back. */
    public void showAd(Activity activity, GamCallback callback, String adPosition) {
        InterstitialAd ad = splashAd;
        if (ad == null) {
            return;
        }
        // Cleared before showing so the same ad is not shown twice; a second call returns at the
        // null check.
        splashAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onNextAction();
            }
        });
        ad.show(activity);
    }

    /** The splash stops waiting for its ad; if none arrived, the flow goes on. */
    public void onSplashTimeout(Activity activity, GamCallback callback) {
        isTimeout = true;
        showLoadingSplash = false;
        if (splashAd == null) {
            callback.onNextAction();
        }
    }
}
