/*
 * Binds a LinearLayout-rooted splash layout whose only named view is a LottieAnimationView.
 * mapBindings returns a two-slot array, with the root in slot 0 and the animation view in slot 1.
 * The private constructor casts the animation slot into its field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class ActivitySplashBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.animation_view, 1);
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View view) {
        // 2 covers the root plus the one id in viewIndexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexById));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.animationView = (LottieAnimationView) bindings[1];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks bindings pending and schedules executeBindings, which later clears the mark, so
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
