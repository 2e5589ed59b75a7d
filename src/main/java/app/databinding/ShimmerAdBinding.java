/*
 * Binds a shimmer placeholder layout shaped like a native ad, whose root is a ShimmerFrameLayout.
 * mapBindings fills a seven-slot array, and the root in slot 0 becomes ShimmerBaseBinding's
 * container. The remaining slots are cast to their widget types, and pendingFlags holds the rebind
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class ShimmerAdBinding extends ShimmerBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding reports pending from construction onward.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.ad_unit_content, 1);
        viewIndexById.put(R.id.ad_call_to_action, 2);
        viewIndexById.put(R.id.ad_app_icon, 3);
        viewIndexById.put(R.id.ad_headline, 4);
        viewIndexById.put(R.id.ad_advertiser, 5);
        viewIndexById.put(R.id.ad_body, 6);
    }

    public ShimmerAdBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots hold the root at 0 and six ids at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexById));
    }

    private ShimmerAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed up as the shimmer container, so shimmerContainer is the root
        // view itself.
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[0]);

        TextView mboundView5 = (TextView) bindings[5];
        ImageView mboundView3 = (ImageView) bindings[3];
        TextView mboundView6 = (TextView) bindings[6];
        Button mboundView2 = (Button) bindings[2];
        TextView mboundView4 = (TextView) bindings[4];
        RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
        // The root is cast again here; a root of another class would already have failed in the
        // super call, whose arguments are evaluated first.
        ShimmerFrameLayout mboundView0 = (ShimmerFrameLayout) bindings[0];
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
        // Schedules a rebind after the flag is set to 1, outside the lock.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
