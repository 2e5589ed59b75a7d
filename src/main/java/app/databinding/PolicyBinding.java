/*
 * Finds a policy page's views through mapBindings over a ten-slot array keyed by viewIndexById. It
 * passes seven of them to PolicyBaseBinding and registers itself as the view's binding. Its flag
 * methods keep only a pending or not-pending state, because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class PolicyBinding extends PolicyBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.toolbar, 1);
        viewIndexById.put(R.id.iv_back, 2);
        viewIndexById.put(R.id.tv_title, 3);
        viewIndexById.put(R.id.ln_copyright_policy, 4);
        viewIndexById.put(R.id.iv_arrow_1, 5);
        viewIndexById.put(R.id.tv_content_policy_1, 6);
        viewIndexById.put(R.id.ln_disclaimer, 7);
        viewIndexById.put(R.id.iv_arrow_2, 8);
        viewIndexById.put(R.id.tv_content_policy_2, 9);
    }

    public PolicyBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots hold the root at 0 and nine ids at 1 to 9; a smaller count would leave no slot
        // for the highest indices.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexById));
    }

    private PolicyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed as 5, 8, 2, 4, 7, 6, 9. This pairs arrow 5 with layout 4 and label 6
        // for the first section, and arrow 8 with layout 7 and label 9 for the second.
        super(bindingComponent, view, (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[9]);

        RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
        TextView mboundView3 = (TextView) bindings[3];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 must hold the root; if mapBindings left it null, this call throws.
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
