/*
 * Binds a LinearLayout-rooted dialog whose single named view is a retry text. mapBindings fills
 * two slots, the root and the retry view, and the private constructor casts slot 1 into tvReTry.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class DialogNoNetworkBinding extends ViewDataBinding {
    public final TextView tvReTry;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.tv_re_try, 1);
    }

    public DialogNoNetworkBinding(DataBindingComponent bindingComponent, View view) {
        // 2 covers the root in slot 0 and tv_re_try in slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexById));
    }

    private DialogNoNetworkBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvReTry = (TextView) bindings[1];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // DataBindingUtil.getBinding on the root returns this instance through this keyed tag.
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
        // Queues executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
