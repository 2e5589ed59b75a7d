/*
 * Ad callback for the apply screen's banner slot: when an ad fails to load or fails to show, it
 * removes every view from the activity's frAds container. A successful load needs no action here.
 */
package apply.tasks;

import app.admodels.AdItem;
import app.callbacks.AdCallback;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

public final class BannerClearCallback extends AdCallback {
    public final ApplyBatteryActivity activity;

    public BannerClearCallback(ApplyBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailedToLoad() {
        ApplyBatteryActivity activity = this.activity;
        // Both failure paths clear the same container, so the slot ends up empty whichever step
        // failed.
        activity.getBinding().frAds.removeAllViews();
    }

    @Override
    public final void onFailedToShow() {
        ApplyBatteryActivity activity = this.activity;
        activity.getBinding().frAds.removeAllViews();
    }

    @Override
    public final void onAdLoaded(AdItem ad) {
    }
}
