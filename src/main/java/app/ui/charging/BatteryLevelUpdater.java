package app.ui.charging;

import android.annotation.SuppressLint;
import android.os.BatteryManager;

import com.tools.animation.batterycharging.chargingeffect.R;

import app.databinding.HomeBinding;
import views.ViewUtils;

/**
 * Self-rescheduling task. Each run posts itself again after 1000 ms, so it repeats until its
 * callbacks are removed from the fragment's handler.
 */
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
        long longPropertyValue = this.batteryManager.getLongProperty(4);
        HomeFragment fragment = this.fragment;
        ((HomeBinding) fragment.getBinding()).tvBattery.setText(((int) longPropertyValue) + "%");
        // The low-battery animation starts only once. needsRefresh is cleared, so later ticks at
        // 15% or below leave it alone until the flag is set again.
        if (fragment.needsRefresh && ((int) longPropertyValue) <= 15 && !fragment.isCharging()) {
            ((HomeBinding) fragment.getBinding()).animationView.setAnimation(R.raw.animation_battery_low);
            ViewUtils.show(((HomeBinding) fragment.getBinding()).tvWarning);
            ((HomeBinding) fragment.getBinding()).animationView.playAnimation();
            fragment.needsRefresh = false;
        }
        fragment.handler.postDelayed(this, 1000L);
    }
}
