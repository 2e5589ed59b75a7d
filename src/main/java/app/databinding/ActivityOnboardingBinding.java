/*
 * Holds typed references to an onboarding screen rooted in a LinearLayout: skip and next texts, a
 * ViewPager2, four indicator dot images, an ad FrameLayout and a shimmer placeholder. mapBindings
 * fills ten slots from the view tree, and the private constructor casts them into fields. The
 * shimmer's view is wrapped in a ShimmerAdsBinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tools.animation.batterycharging.chargingeffect.R;

import viewbinding.ShimmerAdsBinding;

public final class ActivityOnboardingBinding extends ViewDataBinding {
    public final TextView tvSkip;
    public final TextView btnNext;
    public final ViewPager2 viewPager;
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final ImageView dot4;
    public final FrameLayout frAds;
    public final ShimmerAdsBinding shimmerAds;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        // Slot numbers come from this table, not from field order: btnNext is declared second but
        // takes slot 7.
        viewIndexById.put(R.id.tv_skip, 1);
        viewIndexById.put(R.id.view_pager, 2);
        viewIndexById.put(R.id.dot_1, 3);
        viewIndexById.put(R.id.dot_2, 4);
        viewIndexById.put(R.id.dot_3, 5);
        viewIndexById.put(R.id.dot_4, 6);
        viewIndexById.put(R.id.btn_next, 7);
        viewIndexById.put(R.id.fr_ads, 8);
        viewIndexById.put(R.id.shimmer_ads, 9);
    }

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is one past the highest slot, 9, that viewIndexById assigns.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexById));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvSkip = (TextView) bindings[1];
        this.btnNext = (TextView) bindings[7];
        this.viewPager = (ViewPager2) bindings[2];
        this.dot1 = (ImageView) bindings[3];
        this.dot2 = (ImageView) bindings[4];
        this.dot3 = (ImageView) bindings[5];
        this.dot4 = (ImageView) bindings[6];
        this.frAds = (FrameLayout) bindings[8];
        // When the layout has no shimmer_ads view, the slot is null and so is the field instead of
        // a binding; callers must check it.
        this.shimmerAds = bindings[9] != null ? ShimmerAdsBinding.bind((View) bindings[9]) : null;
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
            // Nothing is bound from data, so running the bindings only clears the pending mark.
            this.pendingFlags = 0;
        }
    }
}
