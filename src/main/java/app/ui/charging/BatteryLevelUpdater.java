/*
 * Polls the battery charge level once a second and writes it to the fragment's battery text. When
 * the battery is low and not charging, it swaps in the low-battery animation and shows the warning
 * a single time. Each run reposts itself on the fragment's handler, so the loop keeps going for as
 * long as the callback stays posted there.
 */
package app.ui.charging;

import android.annotation.SuppressLint;
import android.os.BatteryManager;

import com.tools.animation.batterycharging.chargingeffect.R;

import views.ViewUtils;

public final class BatteryLevelUpdater implements Runnable {
    public final BatteryManager batteryManager;
    public final HomeFragment fragment;

    public BatteryLevelUpdater(BatteryManager batteryManager, HomeFragment fragment) {
        this.batteryManager = batteryManager;
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void run() {
        long longPropertyValue = this.batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        HomeFragment fragment = this.fragment;
        fragment.getBinding().tvBattery.setText(((int) longPropertyValue) + "%");
        // Example: a capacity of 15 while not charging triggers the warning, but 16 does not.
        // Clearing needsRefresh stops the animation from being restarted on every tick.
        if (fragment.needsRefresh && ((int) longPropertyValue) <= 15 && !fragment.isCharging()) {
            fragment.getBinding().animationView.setAnimation(R.raw.animation_battery_low);
            ViewUtils.show(fragment.getBinding().tvWarning);
            fragment.getBinding().animationView.playAnimation();
            fragment.needsRefresh = false;
        }
        fragment.handler.postDelayed(this, 1000L);
    }
}
