/*
 * A non-cancelable overlay-permission prompt whose OK button runs a caller-supplied callback and
 * whose Cancel button only closes it. Both handlers are attached in bindListeners and always end
 * by dismissing the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

import app.base.BaseDialog;
import app.databinding.DialogActionsBaseBinding;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PermissionOverlayDialog extends BaseDialog<DialogActionsBaseBinding> {
    /**
     * The action for OK, kept for the dialog's lifetime and invoked without a null check.
     */
    public final Function0<Unit> onConfirm;

    public PermissionOverlayDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_permission_overlay;
    }

    @Override
    public final void initView() {
        // Turns off back-press and outside-tap dismissal, so the dialog can only be closed through
        // okButton or cancelButton.
        setCancelable(false);
    }

    @Override
    public final void bindListeners() {
        // The text in the null-check message is only the label reported if the binding returns
        // null; the view actually read is okButton.
        TextView textView = getBinding().okButton;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvOk");
        ViewUtils.setClickListener(textView, new OkClick());

        TextView textView2 = getBinding().cancelButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvCancel");
        ViewUtils.setClickListener(textView2, new CancelClick());
    }

    /**
     * Calls onConfirm before dismiss, so any UI the callback starts is launched while this dialog
     * is still showing.
     */
    private final class OkClick extends Lambda<Unit> implements Function1<View, Unit> {
        public OkClick() {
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
     * Cancel path, which only closes the dialog; the caller is not notified.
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
