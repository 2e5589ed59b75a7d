/*
 * Zero-argument Kotlin function that opens the in-app purchase screen from the apply screen. It
 * passes two boolean flags in a Bundle and asks for a result under request code 1234.
 */
package apply.tasks;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IapLaunchTask extends Lambda implements Function0 {
    public final ApplyBatteryActivity activity;

    public IapLaunchTask(ApplyBatteryActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Pair<String, Boolean> vipHomeOption = new Pair<>("EXTRA_VIP_HOME", Boolean.TRUE);
        Pair<String, Boolean> applyOption = new Pair<>("EXTRA_APPLY_TO_IAP", Boolean.TRUE);
        Pair[] pairs = new Pair[]{vipHomeOption, applyOption};
        // bundleOf turns each key/value pair into a Bundle entry, so IapActivity receives
        // EXTRA_VIP_HOME and EXTRA_APPLY_TO_IAP, both set to true.
        Bundle bundle = BundleKt.bundleOf(pairs);

        this.activity.showActivityForResult(IapActivity.class, bundle, 1234);
        // Function0 callers expect a value from invoke, so Unit is returned.
        return Unit.INSTANCE;
    }
}
