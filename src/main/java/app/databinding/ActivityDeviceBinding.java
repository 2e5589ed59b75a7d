/*
 * Holds typed references to the views of a LinearLayout-rooted screen: a back image and two text
 * views. The public constructor has mapBindings fill a four-slot array from the view tree, and the
 * private constructor casts those slots into fields. No expressions are evaluated, so pendingFlags
 * is the only state. invalidateAll sets it and executeBindings clears it.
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

public final class ActivityDeviceBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvDeviceName;
    public final TextView tvAutoStart;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings clears it.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_back, 1);
        viewIndexById.put(R.id.tv_device_name, 2);
        viewIndexById.put(R.id.tv_auto_start, 3);
    }

    public ActivityDeviceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private ActivityDeviceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvDeviceName = (TextView) bindings[2];
        this.tvAutoStart = (TextView) bindings[3];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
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
