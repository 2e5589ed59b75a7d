/*
 * Non-cancelable dialog with a single retry button that runs the caller's onRetry callback and
 * then dismisses. Back presses and outside taps are ignored, so retry is the user's only way out.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

import base.BaseDialog;

import kotlin.Unit;

import app.databinding.DialogNoNetworkBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ViewUtils;

public final class NoNetworkDialog extends BaseDialog<DialogNoNetworkBinding> {
    /**
     * Invoked once per retry click, before the dialog is dismissed.
     */
    public final Function0<Unit> onRetry;

    public NoNetworkDialog(Context context, Function0<Unit> onRetry) {
        super(context);
        this.onRetry = onRetry;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_no_network;
    }

    @Override
    public final void initView() {
        setCancelable(false);
    }

    @Override
    public final void initListeners() {
        TextView retryButton = this.getBinding().tvReTry;
        Intrinsics.checkNotNullExpressionValue(retryButton, "mBinding.tvReTry");
        // Callback first, dismiss second, so onRetry runs while the dialog is still showing.
        final class RetryClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NoNetworkDialog dialog = NoNetworkDialog.this;
                dialog.onRetry.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            public RetryClickListener() {
                super(1);
            }
        }
        ViewUtils.setClickListener(retryButton, new RetryClickListener());
    }
}
