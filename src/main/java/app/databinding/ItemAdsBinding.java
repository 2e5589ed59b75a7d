/*
 * Binds an ad row: a frame for the ad and an included shimmer placeholder. mapBindings fills a
 * 3-slot array from viewIndexById, and the private constructor reads slots 1 and 2. pendingFlags
 * records whether a rebind is due, and executeBindings does nothing beyond clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

import viewbinding.ShimmerAdsBinding;

public final class ItemAdsBinding extends ViewDataBinding {
    public final FrameLayout frAds;
    public final ShimmerAdsBinding shimmerAds;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.fr_ads, 1);
        viewIndexById.put(R.id.shimmer_ads, 2);
    }

    public ItemAdsBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the LinearLayout root at 0, fr_ads at 1 and shimmer_ads at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexById));
    }

    private ItemAdsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.frAds = (FrameLayout) bindings[1];
        // The shimmer is an included layout, so its view is wrapped in ShimmerAdsBinding; if
        // shimmer_ads is missing from the tree, shimmerAds is null and callers must check for
        // that.
        this.shimmerAds = bindings[2] != null ? ShimmerAdsBinding.bind((View) bindings[2]) : null;
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
