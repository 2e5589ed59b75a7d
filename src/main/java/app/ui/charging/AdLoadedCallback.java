/*
 * Adapts a one-argument function call into HomeFragment.showNativeAd. The constructor captures the
 * fragment, the ad container and its shimmer placeholder, and invoke forwards all four to the
 * static method and returns Unit.
 */
package app.ui.charging;

import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import admodel.NativeAdWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdLoadedCallback extends Lambda implements Function1 {
    public final FrameLayout adContainer;
    public final HomeFragment fragment;
    public final ShimmerFrameLayout shimmerView;

    public AdLoadedCallback(HomeFragment fragment, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        super(1);
        this.fragment = fragment;
        this.adContainer = frameLayout;
        this.shimmerView = shimmerFrameLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a NativeAdWrapper; any other type makes this cast throw a
        // ClassCastException.
        NativeAdWrapper nativeAd = (NativeAdWrapper) obj;
        HomeFragment.showNativeAd(this.fragment, nativeAd, this.adContainer, this.shimmerView);
        return Unit.INSTANCE;
    }
}
