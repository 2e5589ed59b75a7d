package app.ui.charging;

import com.tools.animation.batterycharging.chargingeffect.ui.component.permision.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens PermissionActivity with no extras. Its body matches PermissionRequestAction.
 */
public final class PermissionCheckAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public PermissionCheckAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.openActivity(PermissionActivity.class, null);
        return Unit.INSTANCE;
    }
}
