/*
 * Forwards the earned-reward event from the ad SDK, with its reward item, to the AdMob reward
 * handler. This keeps the SDK listener type apart from the handler.
 */
package app.admob;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.mediation.AdmobRewardHandler;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AdmobRewardHandler handler;

    public RewardEarnedListener(AdmobRewardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onUserEarnedReward(Object rewardItem) {
        handler.onUserEarnedReward(rewardItem);
    }
}
