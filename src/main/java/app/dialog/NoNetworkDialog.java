package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;

import base.BaseDialog;

import core.VoidResult;

import app.databinding.DialogNoNetworkBinding;

import functions.Callback0;
import functions.Callback1;

import runtime.Checks;
import runtime.LambdaBase;

import ui.ViewUtils;

/**
 * Not cancelable, so the retry button is the only way to close it.
 */
public final class NoNetworkDialog extends BaseDialog<DialogNoNetworkBinding> {
    public final Callback0<VoidResult> onRetry;

    public NoNetworkDialog(Context context, Callback0<VoidResult> onRetry) {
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
        TextView retryButton = ((DialogNoNetworkBinding) this.getBinding()).tvReTry;
        Checks.requireExpression(retryButton, "mBinding.tvReTry");
        // Calls onRetry before dismissing. The dialog has no dismiss path that skips the retry.
        final class RetryClickListener extends LambdaBase implements Callback1 {
            @Override
            public final Object invoke(Object o) {
                View view = (View) o;
                NoNetworkDialog dialog = NoNetworkDialog.this;
                dialog.onRetry.call();
                dialog.dismiss();
                return VoidResult.INSTANCE;
            }

            public RetryClickListener() {
                super(1);
            }
        }
        ViewUtils.setClickListener(retryButton, new RetryClickListener());
    }
}
