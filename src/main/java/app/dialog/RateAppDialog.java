/*
 * A star-rating dialog. The rating bar gets a change listener, and the "rate now" label gets a
 * RateNowListener that reads the current rating and decides whether to show a toast, close the
 * dialog, or call onRated and then close it.
 */
package app.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tools.animation.batterycharging.chargingeffect.R;

import app.base.BaseDialog;
import app.databinding.RatingDialogBaseBinding;
import app.listener.RatingChangeListener;
import app.rating.RateCallback;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppDialog extends BaseDialog<RatingDialogBaseBinding> {
    /**
     * Rating that RateNowListener treats as "nothing chosen yet"; a rating exactly equal to it
     * triggers a toast instead of closing the dialog.
     */
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;
    /**
     * Run by RateNowListener only for ratings above 3.
     */
    public final Function0<Unit> onRated;

    public RateAppDialog(FragmentActivity activity, RateCallback onRated) {
        super(activity);
        this.activity = activity;
        this.onRated = onRated;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rating_app;
    }

    @Override
    public final void initView() {
        // Listeners are attached in initView here, not in bindListeners as the other dialogs do.
        getBinding().ratingBar.setOnRatingChangeListener(new RatingChangeListener());

        TextView textView = getBinding().ratingLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvRateNow");
        ViewUtils.setClickListener(textView, new RateNowListener(this));
    }
}
