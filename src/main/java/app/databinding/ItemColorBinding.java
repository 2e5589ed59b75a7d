/*
 * Binds a color item layout whose only named child is view_color. mapBindings fills two slots, the
 * FrameLayout root and that view. The constructors store the view, tag the root with the binding
 * and mark it dirty; executeBindings then only clears pendingFlags, as nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ItemColorBinding extends ViewDataBinding {
    public final View viewColor;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Holds -1 until the constructor body runs; invalidateAll replaces it with 1 and
     * executeBindings with 0.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.view_color, 1);
    }

    public ItemColorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexById));
    }

    private ItemColorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Kept as a plain View, so any view type under view_color fits this cast.
        this.viewColor = (View) bindings[1];
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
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
