/*
 * Binds a dialog layout's views by resource id. The public constructor lets mapBindings fill a
 * five-slot array using viewIndexById. The private one passes slots 3 and 4 to
 * DialogActionsBaseBinding as the cancel and OK views, clears the root's tag and registers itself
 * on the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ChargingDialogBinding extends DialogActionsBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at -1 so a new binding reports pending; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.imv, 1);
        viewIndexById.put(R.id.tv_title, 2);
        viewIndexById.put(R.id.tv_cancel, 3);
        viewIndexById.put(R.id.tv_ok, 4);
    }

    public ChargingDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root at 0 plus the ids mapped to 1 through 4; a count of 4 would
        // leave no slot for tv_ok.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById));
    }

    private ChargingDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[4]);

        ImageView mboundView1 = (ImageView) bindings[1];
        TextView mboundView2 = (TextView) bindings[2];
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
