/*
 * Holds typed references to a LinearLayout-rooted list screen: a back image, a title, a
 * SwipeRefreshLayout around a photo RecyclerView, a ProgressBar, an ad FrameLayout and a nested
 * shimmer binding. mapBindings fills eight slots keyed by viewIndexById, and the private
 * constructor casts them. Any change to the layout's view types or ids must be mirrored in both
 * places.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tools.animation.batterycharging.chargingeffect.R;

import viewbinding.ShimmerAdsBinding;

public final class ActivitySeeMoreBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final RecyclerView rvPhoto;
    public final FrameLayout frAds;
    public final ShimmerAdsBinding includeNative;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView ivBack;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings returns true before any bindings have run.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_back, 1);
        viewIndexById.put(R.id.tv_title, 2);
        viewIndexById.put(R.id.swipe_refresh, 3);
        viewIndexById.put(R.id.rv_photo, 4);
        viewIndexById.put(R.id.progress_bar, 5);
        viewIndexById.put(R.id.fr_ads, 6);
        viewIndexById.put(R.id.include_native, 7);
    }

    public ActivitySeeMoreBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexById));
    }

    private ActivitySeeMoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvTitle = (TextView) bindings[2];
        this.rvPhoto = (RecyclerView) bindings[4];
        this.frAds = (FrameLayout) bindings[6];
        // includeNative is null when the include_native view is absent; otherwise that view is
        // wrapped by ShimmerAdsBinding.bind.
        this.includeNative = bindings[7] != null ? ShimmerAdsBinding.bind((View) bindings[7]) : null;
        this.progressBar = (ProgressBar) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's plain view tag after mapping, so the view keeps no leftover plain tag.
        mboundView0.setTag(null);
        // This keyed tag is stored apart from the plain tag cleared above;
        // DataBindingUtil.getBinding reads it to return this instance.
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
