/*
 * Wraps a view that is already inflated. bind casts it to ShimmerFrameLayout and throws
 * ClassCastException for any other view. Both fields point to that one shimmer, so hiding
 * shimmerNativeLarge hides the root.
 */
package viewbinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of shimmer_ads, the placeholder shown while a native ad loads. Its root is the
 * shimmer itself.
 */
public final class ShimmerAdsBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout shimmerNativeLarge;

    private ShimmerAdsBinding(ShimmerFrameLayout root) {
        this.root = root;
        this.shimmerNativeLarge = root;
    }

    public ShimmerFrameLayout getRoot() {
        return root;
    }

    public static ShimmerAdsBinding bind(View view) {
        return new ShimmerAdsBinding((ShimmerFrameLayout) view);
    }
}
