/*
 * A success dialog with one button. It cannot be cancelled, and its button only hands control to
 * the caller's onOkay callback.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tools.animation.batterycharging.chargingeffect.R;
import com.tools.animation.batterycharging.chargingeffect.ui.component.iap.IapActivity;

import app.base.BaseDialog;
import app.databinding.SingleButtonBaseBinding;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubSuccessDialog extends BaseDialog<SingleButtonBaseBinding> {
    /**
     * The only action taken on the button tap; the dialog never calls dismiss itself.
     */
    public final Function0<Unit> onOkay;

    public SubSuccessDialog(IapActivity context, Function0<Unit> onOkay) {
        super(context);
        this.onOkay = onOkay;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sub_success;
    }

    @Override
    public final void initView() {
        // Back presses and outside taps are ignored, so the dialog stays up until code outside
        // this class closes it.
        setCancelable(false);
    }

    @Override
    public final void bindListeners() {
        AppCompatButton btnOkay = getBinding().okButton;
        Intrinsics.checkNotNullExpressionValue(btnOkay, "mBinding.btnOkay");
        ViewUtils.setClickListener(btnOkay, new OkayClick());
    }

    private final class OkayClick extends Lambda<Unit> implements Function1<View, Unit> {
        public OkayClick() {
            super(1);
        }

        @Override
        public final Unit invoke(View view) {
            // No dismiss follows, so onOkay must close the dialog or leave the screen; otherwise
            // the dialog stays visible.
            onOkay.invoke();
            return Unit.INSTANCE;
        }
    }
}
