/*
 * Binds a LinearLayout-rooted download dialog: a close image, a Lottie loading animation, a
 * downloaded image, a status text, an ad FrameLayout and a nested shimmer binding. mapBindings
 * fills seven slots keyed by viewIndexById, and the private constructor casts them into fields.
 * include_shimmer is wrapped in a ShimmerAdsBinding when it is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.animation.batterycharging.chargingeffect.R;

import viewbinding.ShimmerAdsBinding;

public final class DialogDownloadingBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final FrameLayout adContainer;
    public final ShimmerAdsBinding includeShimmer;
    public final TextView tvStatus;
    public final LottieAnimationView imgAnimLoading;
    public final ImageView ivDownloaded;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_close, 1);
        viewIndexById.put(R.id.img_anim_loading, 2);
        viewIndexById.put(R.id.iv_downloaded, 3);
        viewIndexById.put(R.id.tv_status, 4);
        viewIndexById.put(R.id.ad_container, 5);
        // Slots follow this table, not field order: adContainer is declared second but sits at
        // slot 5.
        viewIndexById.put(R.id.include_shimmer, 6);
    }

    public DialogDownloadingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexById));
    }

    private DialogDownloadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.ivClose = (ImageView) bindings[1];
        this.adContainer = (FrameLayout) bindings[5];
        // includeShimmer stays null if the layout has no include_shimmer view.
        this.includeShimmer = bindings[6] != null ? ShimmerAdsBinding.bind((View) bindings[6]) : null;
        this.tvStatus = (TextView) bindings[4];
        this.imgAnimLoading = (LottieAnimationView) bindings[2];
        this.ivDownloaded = (ImageView) bindings[3];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the binding is fully built before a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True means executeBindings has not run since construction or since the last
            // invalidateAll.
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
