/*
 * Turns the end of a rewarded ad step into a call to onReward. onNextAction invokes it every time,
 * so a callback used twice grants the reward twice.
 */
package app.ads;

import android.app.Activity;

import app.callbacks.AdCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** The end of a rewarded ad: the reward is granted through onReward. */
public final class RewardAdCallback extends AdCallback {
    public final Function0<?> onReward;

    public RewardAdCallback(Ref.BooleanRef wentInterstitial, Activity activity, Function0<?> onReward) {
        this.onReward = onReward;
    }

    @Override
    public void onNextAction() {
        onReward.invoke();
    }
}
