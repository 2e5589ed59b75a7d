/*
 * Non-cancelable dialog that shows a looping Lottie spinner on a transparent window. The inner
 * view sizes itself from the screen width: padding is 4% of it and the square animation 35%. For
 * example, a 1080 px wide screen gives 43 px padding (integer division drops the fraction) and a
 * 378 px animation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class LoadingDialog extends Dialog {
    /**
     * Built in the constructor with the dialog's context and set as the content in onCreate.
     */
    public final LoadingView loadingView;

    public final class LoadingView extends LinearLayout {
        public LoadingView(Context context) {
            super(context);
            int width = context.getResources().getDisplayMetrics().widthPixels;

            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            lottieAnimationView.setAnimation(R.raw.loading_circle);
            // Repeats forever, each cycle played in reverse after the forward one.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.setRepeatMode(LottieDrawable.REVERSE);
            lottieAnimationView.playAnimation();

            int padding = width * 4 / 100;
            setPadding(padding, padding, padding, padding);
            setGravity(Gravity.CENTER);
            setOrientation(LinearLayout.VERTICAL);
            int imageSize = width * 35 / 100;
            addView(lottieAnimationView, imageSize, imageSize);
        }
    }

    public LoadingDialog(Context context) {
        super(context);
        this.loadingView = new LoadingView(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the padded spinner visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back presses and outside taps cannot close it; the caller must dismiss it.
        setCancelable(false);
        setContentView(this.loadingView);
    }
}
