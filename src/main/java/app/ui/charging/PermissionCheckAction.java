/*
 * A no-argument callback that opens PermissionActivity from the captured fragment with no extras
 * and returns Unit. Its body matches PermissionRequestAction's.
 */
package app.ui.charging;

import com.tools.animation.batterycharging.chargingeffect.ui.component.permision.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;

    public PermissionCheckAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.openActivity(PermissionActivity.class, null);
        return Unit.INSTANCE;
    }
}
