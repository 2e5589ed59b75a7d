/*
 * A click handler that just dismisses the ThanksRateDialog it was created for.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThanksDismissListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * The dialog this handler closes, fixed at construction.
     */
    public final ThanksRateDialog owner;

    public ThanksDismissListener(ThanksRateDialog thanksRateDialog) {
        super(1);
        this.owner = thanksRateDialog;
    }

    @Override
    public final Unit invoke(View it) {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
