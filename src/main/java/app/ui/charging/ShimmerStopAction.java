/*
 * A no-argument callback that hides the shimmer placeholder it was built with and returns Unit;
 * the view is fixed at construction, so a later call acts on that same view.
 */
package app.ui.charging;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class ShimmerStopAction extends Lambda implements Function0 {
    public final ShimmerFrameLayout shimmerView;

    public ShimmerStopAction(ShimmerFrameLayout shimmerFrameLayout) {
        super(0);
        this.shimmerView = shimmerFrameLayout;
    }

    @Override
    public final Object invoke() {
        ViewUtils.hide(this.shimmerView);
        return Unit.INSTANCE;
    }
}
