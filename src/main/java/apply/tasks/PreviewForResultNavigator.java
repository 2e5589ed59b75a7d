/*
 * Ad callback that, once the ad flow reaches its next action, opens PreviewActivity and expects a
 * result under request code 2222. It then drops the cached interstitial, starts loading a new one
 * and records the current time as the last ad time.
 */
package apply.tasks;

import app.ads.AdsManager;
import app.callbacks.AdCallback;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity;

public final class PreviewForResultNavigator extends AdCallback {
    public final ApplyBatteryActivity activity;

    public PreviewForResultNavigator(ApplyBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNextAction() {
        ApplyBatteryActivity activity = this.activity;
        activity.showActivityForResult(PreviewActivity.class, null, 2222);
        // The shown interstitial is cleared before the reload, so it is not reused.
        AdsManager.interstitialAd = null;
        AdsManager.loadInterstitial(activity);
        AdsManager.lastAdTime = System.currentTimeMillis();
    }
}
