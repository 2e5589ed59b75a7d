/*
 * Exposes a shimmer layout as a final field set once by the constructor; ShimmerAdBinding passes
 * its root view, and no observable local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerContainer;

    public ShimmerBaseBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerContainer) {
        super(bindingComponent, view, 0);
        this.shimmerContainer = shimmerContainer;
    }
}
