/*
 * Carries the views a permission screen's code works with as final fields set once by the
 * constructor: an ad container, the yes and no labels and a nested shimmer binding. No observable
 * local fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewbinding.ShimmerAdsBinding;

/**
 * Views a permission screen exposes; shimmerAds is null when the layout has no shimmer include.
 */
public abstract class PermissionBaseBinding extends ViewDataBinding {
    public final FrameLayout adsContainer;
    public final ShimmerAdsBinding shimmerAds;
    public final TextView noButton;
    public final TextView yesButton;

    /**
     * Each argument is stored exactly as given, with no null check, so a subclass decides which of
     * these may be null.
     */
    public PermissionBaseBinding(Object bindingComponent, View view, FrameLayout adsContainer, ShimmerAdsBinding shimmerAds, TextView noButton, TextView yesButton) {
        super(bindingComponent, view, 0);
        this.adsContainer = adsContainer;
        this.shimmerAds = shimmerAds;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }
}
