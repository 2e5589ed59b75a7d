package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

import base.BaseDialog;

import core.VoidResult;

import app.databinding.DialogHelpXiaomiDeviceBinding;

import functions.Callback0;
import functions.Callback1;

import runtime.Checks;
import runtime.LambdaBase;

import ui.ViewUtils;

/**
 * Not cancelable: it closes only through its settings or cancel button.
 */
public final class HelpXiaomiDialog extends BaseDialog<DialogHelpXiaomiDeviceBinding> {
    public final Callback0<VoidResult> onSettings;

    public HelpXiaomiDialog(Context context, Callback0<VoidResult> onSettings) {
        super(context);
        this.onSettings = onSettings;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_help_xiaomi_device;
    }

    @Override
    public final void initView() {
        setCancelable(false);
    }

    @Override
    public final void initListeners() {
        TextView button = ((DialogHelpXiaomiDeviceBinding) this.getBinding()).tvSettings;
        Checks.requireExpression(button, "mBinding.tvSettings");
        // Runs the settings callback before dismissing, so the callback still sees the dialog
        // showing.
        final class SettingsClickListener extends LambdaBase implements Callback1 {
            @Override
            public final Object invoke(Object o) {
                View view = (View) o;
                HelpXiaomiDialog dialog = HelpXiaomiDialog.this;
                dialog.onSettings.call();
                dialog.dismiss();
                return VoidResult.INSTANCE;
            }

            public SettingsClickListener() {
                super(1);
            }
        }
        ViewUtils.setClickListener(button, new SettingsClickListener());
        button = ((DialogHelpXiaomiDeviceBinding) this.getBinding()).tvCancel;
        Checks.requireExpression(button, "mBinding.tvCancel");
        // Cancel only dismisses and never calls onSettings.
        final class CancelClickListener extends LambdaBase implements Callback1 {
            @Override
            public final Object invoke(Object o) {
                View view = (View) o;
                HelpXiaomiDialog.this.dismiss();
                return VoidResult.INSTANCE;
            }

            public CancelClickListener() {
                super(1);
            }
        }
        ViewUtils.setClickListener(button, new CancelClickListener());
    }
}
