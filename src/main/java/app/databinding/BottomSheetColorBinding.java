/*
 * Binds a LinearLayout-rooted bottom sheet that contains a single RecyclerView. mapBindings fills
 * two slots, the root and the list, and the private constructor casts the list slot into rvColor.
 * invalidateAll and executeBindings only toggle pendingFlags, since nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class BottomSheetColorBinding extends ViewDataBinding {
    public final RecyclerView rvColor;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.rv_color, 1);
    }

    public BottomSheetColorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexById));
    }

    private BottomSheetColorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 tells the base class this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.rvColor = (RecyclerView) bindings[1];
        // A different root view class in the layout would make this cast throw ClassCastException.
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
