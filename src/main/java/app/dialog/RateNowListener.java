/*
 * The click handler for the rating dialog's "rate now" label, turning the current star value into
 * one of three outcomes.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.tools.animation.batterycharging.chargingeffect.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RateNowListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final RateAppDialog owner;

    public RateNowListener(RateAppDialog rateAppDialog) {
        super(1);
        this.owner = rateAppDialog;
    }

    @Override
    public final Unit invoke(View it) {
        RateAppDialog rateAppDialog = this.owner;
        // The nested ternary yields 1, 0 or -1 like a compare, and isZero is true only for a
        // rating exactly equal to 0.
        boolean isZero = ((rateAppDialog.getBinding().ratingBar.getRating() > RateAppDialog.DEFAULT_VALUE ? 1 : (rateAppDialog.getBinding().ratingBar.getRating() == RateAppDialog.DEFAULT_VALUE ? 0 : -1)) == 0);
        if (isZero) {
            // A zero rating shows a short toast, and the dialog stays open so the user can pick
            // stars.
            Toast.makeText(rateAppDialog.activity, rateAppDialog.activity.getResources().getString(R.string.please_feedback), Toast.LENGTH_SHORT).show();
        } else {
            // For example, 3.0 counts as low and only closes the dialog, while 3.5 or 4.0 calls
            // onRated first and then closes it.
            boolean isLowRating = rateAppDialog.getBinding().ratingBar.getRating() <= 3.0d;
            if (!isLowRating) {
                this.owner.onRated.invoke();
            }
            this.owner.dismiss();
        }
        return Unit.INSTANCE;
    }
}
