/*
 * Binds a one-button layout: mapBindings fills a two-slot array, and the button at slot 1 goes to
 * SingleButtonBaseBinding. The root LinearLayout at slot 0 has its tag cleared before this binding
 * is stored on the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class SingleButtonBinding extends SingleButtonBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.btn_okay, 1);
    }

    public SingleButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots hold the root at 0 and btn_okay at 1; a layout without that id leaves okButton
        // null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexById));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[1]);

        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because the flag starts at -1 and
            // invalidateAll sets it to 1.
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
