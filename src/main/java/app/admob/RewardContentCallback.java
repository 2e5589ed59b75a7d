/*
 * Set as the full-screen callback of a shown rewarded ad. When the ad is dismissed, it empties
 * RewardAdStore and asks the manager to load a new ad with its stored unit id and the saved
 * position.
 */
package app.admob;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.RewardAdStore;
import app.mediation.AdmobRewardHandler;

/** Once the shown rewarded ad closes, it is used up and the next one loads. */
public final class RewardContentCallback extends FullScreenContentCallback {
    public final AdmobManager manager;
    public final Activity activity;
    public final String adPosition;

    public RewardContentCallback(AdmobManager manager, AdmobRewardHandler handler, Activity activity, String adPosition, RewardedAd ad) {
        this.manager = manager;
        this.activity = activity;
        this.adPosition = adPosition;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so until the new load's onAdLoaded runs, readers of RewardAdStore see no
        // ad rather than the used one.
        RewardAdStore.rewardAd = null;
        manager.loadRewardAd(activity, manager.rewardAdUnitId, adPosition);
    }
}
