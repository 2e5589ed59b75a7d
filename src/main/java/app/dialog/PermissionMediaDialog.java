/*
 * A confirmation dialog about media permission with two text buttons, Settings and Cancel.
 * getLayoutId picks the layout, initView makes the dialog non-cancelable, and bindListeners
 * attaches one handler to each button. Only the Settings path runs the caller's onConfirm
 * callback; both paths then close the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

import app.base.BaseDialog;
import app.databinding.DialogPermissionMediaBinding;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PermissionMediaDialog extends BaseDialog<DialogPermissionMediaBinding> {
    /**
     * Supplied by the caller and run only from the Settings handler; it is invoked without a null
     * check.
     */
    public final Function0<Unit> onConfirm;

    public PermissionMediaDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_permission_media;
    }

    @Override
    public final void initView() {
        // With cancelable off, back presses and outside taps do not close the dialog, so one of
        // the two buttons has to be tapped.
        setCancelable(false);
    }

    @Override
    public final void bindListeners() {
        TextView textView = getBinding().tvSettings;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvSettings");
        ViewUtils.setClickListener(textView, new SettingsClick());

        TextView textView2 = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvCancel");
        ViewUtils.setClickListener(textView2, new CancelClick());
    }

    /**
     * Runs onConfirm first and then dismisses, so the callback executes while the dialog is still
     * on screen.
     */
    private final class SettingsClick extends Lambda<Unit> implements Function1<View, Unit> {
        public SettingsClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            onConfirm.invoke();
            dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * Closes the dialog without touching onConfirm, so the caller gets no signal for this choice.
     */
    private final class CancelClick extends Lambda<Unit> implements Function1<View, Unit> {
        public CancelClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            dismiss();
            return Unit.INSTANCE;
        }
    }
}
