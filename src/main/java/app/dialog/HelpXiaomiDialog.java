/*
 * Non-cancelable dialog with two buttons. Settings runs the caller's onSettings callback and then
 * dismisses, while cancel only dismisses. It supplies the layout id and the view and listener
 * setup hooks of the base dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

import base.BaseDialog;

import kotlin.Unit;

import app.databinding.DialogHelpXiaomiDeviceBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ViewUtils;

public final class HelpXiaomiDialog extends BaseDialog<DialogHelpXiaomiDeviceBinding> {
    /**
     * Invoked once per settings click, before the dialog is dismissed.
     */
    public final Function0<Unit> onSettings;

    public HelpXiaomiDialog(Context context, Function0<Unit> onSettings) {
        super(context);
        this.onSettings = onSettings;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_help_xiaomi_device;
    }

    @Override
    public final void initView() {
        // Back presses and outside taps do not close it, so only the two buttons can end it.
        setCancelable(false);
    }

    @Override
    public final void initListeners() {
        TextView button = this.getBinding().tvSettings;
        Intrinsics.checkNotNullExpressionValue(button, "mBinding.tvSettings");
        // The callback runs first and dismiss second, so the dialog is still showing while
        // onSettings executes.
        final class SettingsClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                HelpXiaomiDialog dialog = HelpXiaomiDialog.this;
                dialog.onSettings.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            public SettingsClickListener() {
                super(1);
            }
        }
        ViewUtils.setClickListener(button, new SettingsClickListener());
        button = this.getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(button, "mBinding.tvCancel");
        // Cancel skips the callback entirely and just closes the dialog.
        final class CancelClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                HelpXiaomiDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public CancelClickListener() {
                super(1);
            }
        }
        ViewUtils.setClickListener(button, new CancelClickListener());
    }
}
