/*
 * Runs the same post-ad steps as the result-based navigator, but opens PreviewActivity through
 * showActivity with no request code, so no result comes back.
 */
package apply.tasks;

import app.ads.AdsManager;
import app.callbacks.AdCallback;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity;

public final class PreviewNavigator extends AdCallback {
    public final ApplyBatteryActivity activity;

    public PreviewNavigator(ApplyBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNextAction() {
        ApplyBatteryActivity activity = this.activity;
        activity.showActivity(PreviewActivity.class, null);
        AdsManager.interstitialAd = null;
        AdsManager.loadInterstitial(activity);
        // lastAdTime is stamped after the new load starts, recording when this step ran.
        AdsManager.lastAdTime = System.currentTimeMillis();
    }
}
