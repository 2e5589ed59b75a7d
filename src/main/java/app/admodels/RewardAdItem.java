/*
 * Holds a rewarded ad from either network. The AdMob load path fills only admobAd and leaves maxAd
 * null, so readers must check each field.
 */
package app.admodels;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** A loaded rewarded ad from one of the two networks. */
public final class RewardAdItem {
    public final RewardedAd admobAd;
    public final MaxRewardedAd maxAd;

    public RewardAdItem(RewardedAd admobAd, MaxRewardedAd maxAd) {
        this.admobAd = admobAd;
        this.maxAd = maxAd;
    }
}
