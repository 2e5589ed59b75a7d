/*
 * Holds the battery animation and texts as final fields for subclasses that look the views up
 * themselves; it only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The battery views of the home screen; FragmentHomeBinding fills them from fragment_home.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final TextView tvBattery;
    public final TextView tvWarning;

    public HomeBinding(Object bindingComponent, View view, LottieAnimationView animationView, TextView tvBattery, TextView tvWarning) {
        // Passing 0 tells ViewDataBinding there are no observable local fields to watch.
        super(bindingComponent, view, 0);
        this.animationView = animationView;
        this.tvBattery = tvBattery;
        this.tvWarning = tvWarning;
    }
}
