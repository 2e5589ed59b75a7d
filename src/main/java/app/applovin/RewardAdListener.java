/*
 * Passes the reward and the display failure of a MAX rewarded ad to AppLovinRewardHandler. Load
 * results and hiding get empty bodies here.
 */
package app.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.mediation.AppLovinRewardHandler;

/** Events of the shown AppLovin rewarded ad, handed to its handler. */
public final class RewardAdListener implements MaxRewardedAdListener {
    public final AppLovinRewardHandler handler;

    public RewardAdListener(AppLovinManager manager, AppLovinRewardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        handler.onUserRewarded();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The MAX error reaches the handler unchanged, so the handler decides how the failed show
        // ends.
        handler.onDisplayFailed(error);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    /**
     * Hiding does nothing here, so closing a MAX rewarded ad starts no new load from this
     * listener.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
    }
}
