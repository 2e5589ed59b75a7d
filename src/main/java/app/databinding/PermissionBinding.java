/*
 * Binds a permission screen layout. mapBindings fills a fourteen-slot array using the ids in
 * viewIndexById. The private constructor builds a nested ShimmerAdsBinding for slot 2 and passes
 * it, with the ad container and the yes and no labels, to PermissionBaseBinding. It then clears
 * the tags on the ad container and the root and registers itself on the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

import viewbinding.ShimmerAdsBinding;

public final class PermissionBinding extends PermissionBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1, the ad container, has no id
        // entry; mapBindings fills slot 1 from a tag on that view instead.
        viewIndexById.put(R.id.shimmer_ads, 2);
        viewIndexById.put(R.id.rl_toolbar, 3);
        viewIndexById.put(R.id.tv_permission, 4);
        viewIndexById.put(R.id.tv_no, 5);
        viewIndexById.put(R.id.tv_yes, 6);
        viewIndexById.put(R.id.iv_permission, 7);
        viewIndexById.put(R.id.tv_title, 8);
        viewIndexById.put(R.id.view_1, 9);
        viewIndexById.put(R.id.view_2, 10);
        viewIndexById.put(R.id.view_3, 11);
        viewIndexById.put(R.id.view_4, 12);
        viewIndexById.put(R.id.relay_ads, 13);
    }

    public PermissionBinding(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots span indices 0 to 13, the largest mapped index being 13 for relay_ads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexById));
    }

    private PermissionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The shimmer include gets its own binding only when it is present; otherwise shimmerAds
        // is null.
        super(bindingComponent, view, (FrameLayout) bindings[1], bindings[2] != null ? ShimmerAdsBinding.bind((View) bindings[2]) : null, (TextView) bindings[5], (TextView) bindings[6]);

        // Each cast requires the view at that id to be the named class or a subclass, or
        // construction fails with ClassCastException.
        ImageView mboundView7 = (ImageView) bindings[7];
        RelativeLayout mboundView13 = (RelativeLayout) bindings[13];
        RelativeLayout mboundView3 = (RelativeLayout) bindings[3];
        TextView mboundView4 = (TextView) bindings[4];
        TextView mboundView8 = (TextView) bindings[8];
        LinearLayout mboundView9 = (LinearLayout) bindings[9];
        LinearLayout mboundView10 = (LinearLayout) bindings[10];
        LinearLayout mboundView11 = (LinearLayout) bindings[11];
        LinearLayout mboundView12 = (LinearLayout) bindings[12];
        // The ad container's tag is cleared like the root's, since its slot was found by tag
        // rather than by id.
        this.adsContainer.setTag(null);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the pending flag to 1 and schedules a rebind before the constructor returns.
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
            // With no variables declared, clearing the flag is the whole bind step;
            // hasPendingBindings then returns false until the next invalidateAll.
            this.pendingFlags = 0;
        }
    }
}
