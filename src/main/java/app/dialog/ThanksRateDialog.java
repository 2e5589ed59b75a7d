/*
 * A thank-you dialog shown after rating. Its only wiring is in initView, which makes the thanks
 * text close the dialog through a ThanksDismissListener.
 */
package app.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tools.animation.batterycharging.chargingeffect.R;

import app.base.BaseDialog;
import app.databinding.RateThanksBaseBinding;
import app.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ThanksRateDialog extends BaseDialog<RateThanksBaseBinding> {
    /**
     * Stored alongside the base dialog's context but not read by this class.
     */
    public final Activity activity;

    public ThanksRateDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_thanks_rate;
    }

    @Override
    public final void initView() {
        TextView textView = getBinding().thanksText;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvThanks");
        // Tapping the thanks text is the dialog's only explicit close action; the cancelable
        // setting is left at whatever BaseDialog uses.
        ViewUtils.setClickListener(textView, new ThanksDismissListener(this));
    }
}
