/*
 * Listener that injects the host activity the first time a context becomes available for it.
 */
package apply.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

/**
 * Injects the host activity the first time its context becomes available.
 */
public final class InjectOnce implements OnContextAvailableListener {
    public final InjectableActivity host;

    public InjectOnce(InjectableActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity host = this.host;
        // The flag is set before execute runs, so a later or nested context callback finds it true
        // and never injects again.
        if (!host.injected) {
            host.injected = true;
            // generatedComponent builds the component manager lazily, so the component may first
            // be created here.
            Action action = (Action) host.generatedComponent();
            ApplyBatteryActivity activity = (ApplyBatteryActivity) host;
            action.execute();
        }
    }
}
