package apply.tasks;

import android.annotation.SuppressLint;
import android.os.BatteryManager;

import app.databinding.ActivityApplyBatteryBinding;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

/**
 * Refreshes the battery percentage shown on the apply screen every second.
 */
public final class BatteryLevelTicker implements Runnable {
    public final BatteryManager batteryManager;
    public final ApplyBatteryActivity activity;

    public BatteryLevelTicker(BatteryManager batteryManager, ApplyBatteryActivity activity) {
        this.batteryManager = batteryManager;
        this.activity = activity;
    }

    /**
     * The label is built by concatenation rather than from a string resource, which this lint
     * check would flag.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void run() {
        // The remaining capacity in percent.
        long batteryLevel = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        ApplyBatteryActivity activity = this.activity;
        ActivityApplyBatteryBinding binding = activity.getBinding();
        // The capacity is a whole percentage, so a reading of 87 is shown as "87%".
        String batteryLevelText = ((int) batteryLevel) + "%";
        binding.tvPercent.setText(batteryLevelText);
        // This reschedules itself on the activity handler one second later, so the percentage refreshes
        // until the runnable is removed.
        activity.getHandler().postDelayed(this, 1000L);
    }
}
