/*
 * Relays an AppLovin rewarded ad's result to RewardAdCallback: a granted reward calls
 * onNextAction, and a display failure, whatever the MaxError, calls onFailedToShow.
 */
package app.mediation;

import com.applovin.mediation.MaxError;

import app.admodels.RewardAdItem;
import app.ads.RewardAdCallback;

/** The outcome of showing an AppLovin rewarded ad. */
public final class AppLovinRewardHandler {
    public final RewardAdCallback callback;

    public AppLovinRewardHandler(RewardAdCallback callback, RewardAdItem item) {
        this.callback = callback;
    }

    public void onUserRewarded() {
        callback.onNextAction();
    }

    public void onDisplayFailed(MaxError error) {
        callback.onFailedToShow();
    }
}
