/*
 * Data binding class for the apply screen layout. The static table maps view ids to slots,
 * mapBindings fills an array of 14 views from the root, and the constructor casts each slot to its
 * field. The class has no variables, so binding only clears a pending flag: invalidateAll sets it
 * and asks for a rebind, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tools.animation.batterycharging.chargingeffect.R;

/**
 * adContainer is the shimmer placeholder included inside frAds; it gets its own binding.
 */
public final class ActivityApplyBatteryBinding extends ViewDataBinding {
    public final PlayerView playerView;
    public final View viewImageEmpty;
    public final View viewOverlay;
    public final FrameLayout frAds;
    public final ShimmerBaseBinding adContainer;
    public final ImageView ivClose;
    public final ImageView ivResize;
    public final ImageView ivColor;
    public final ImageView ivPreview;
    public final TextView tvApply;
    public final TextView tvPercent;
    public final TextView timeText;
    public final TextView dateText;
    /**
     * Slot 0 is the root, which has no entry in this table. Slots 1 to 13 follow the table, so the
     * 14 passed to mapBindings is those 13 plus the root.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true until the constructor's invalidateAll sets 1;
     * executeBindings then sets 0.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.player_view, 1);
        viewIndexById.put(R.id.view_image_empty, 2);
        viewIndexById.put(R.id.view_overlay, 3);
        viewIndexById.put(R.id.iv_close, 4);
        viewIndexById.put(R.id.iv_resize, 5);
        viewIndexById.put(R.id.iv_color, 6);
        viewIndexById.put(R.id.iv_preview, 7);
        viewIndexById.put(R.id.tv_time, 8);
        viewIndexById.put(R.id.tv_date, 9);
        viewIndexById.put(R.id.tv_percent, 10);
        viewIndexById.put(R.id.tv_apply, 11);
        viewIndexById.put(R.id.fr_ads, 12);
        viewIndexById.put(R.id.ad_container, 13);
    }

    public ActivityApplyBatteryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexById));
    }

    private ActivityApplyBatteryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.playerView = (PlayerView) bindings[1];
        this.viewImageEmpty = (View) bindings[2];
        this.viewOverlay = (View) bindings[3];
        this.frAds = (FrameLayout) bindings[12];
        // Slot 13 is the included layout's root view. It is bound again as its own
        // ShimmerBaseBinding rather than kept as a plain View.
        this.adContainer = (ShimmerBaseBinding) DataBindingUtil.bind(bindingComponent, (View) bindings[13], R.layout.shimmer_ads_small);
        this.ivClose = (ImageView) bindings[4];
        this.ivResize = (ImageView) bindings[5];
        this.ivColor = (ImageView) bindings[6];
        this.ivPreview = (ImageView) bindings[7];
        this.tvApply = (TextView) bindings[11];
        this.tvPercent = (TextView) bindings[10];
        this.timeText = (TextView) bindings[8];
        this.dateText = (TextView) bindings[9];
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag; the next line then tags the view with this binding so the binding
        // can be found from the view later.
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads and writes of the flag are synchronized on the binding, so a rebind request from
        // another thread sees the current value.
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
