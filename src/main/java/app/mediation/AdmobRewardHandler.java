/*
 * Turns a rewarded-ad outcome into the shared RewardAdCallback: an earned reward continues the
 * flow with onNextAction, and any failure code calls onFailedToShow.
 */
package app.mediation;

import app.admodels.RewardAdItem;
import app.ads.RewardAdCallback;

/** The outcome of showing an AdMob rewarded ad. */
public final class AdmobRewardHandler {
    public final RewardAdCallback callback;

    public AdmobRewardHandler(RewardAdCallback callback, RewardAdItem item) {
        this.callback = callback;
    }

    public void onUserEarnedReward(Object reward) {
        callback.onNextAction();
    }

    public void onFailed(int errorCode) {
        callback.onFailedToShow();
    }
}
