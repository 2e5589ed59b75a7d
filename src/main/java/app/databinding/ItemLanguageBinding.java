/*
 * Binds a language row: a name text and a selection image under a LinearLayout root. The public
 * constructor asks mapBindings for three slots keyed by viewIndexById, and the private one casts
 * slots 1 and 2 into the fields. invalidateAll, executeBindings and hasPendingBindings share
 * pendingFlags under the binding's monitor.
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

public final class ItemLanguageBinding extends ViewDataBinding {
    public final TextView tvName;
    public final ImageView ivSelected;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.tv_name, 1);
        viewIndexById.put(R.id.iv_selected, 2);
    }

    public ItemLanguageBinding(DataBindingComponent bindingComponent, View view) {
        // tv_name lands in slot 1 and iv_selected in slot 2; a view absent from the tree leaves
        // its field null rather than failing here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexById));
    }

    private ItemLanguageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvName = (TextView) bindings[1];
        this.ivSelected = (ImageView) bindings[2];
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
            // No expressions exist, so a rebind only resets the flag; the views keep whatever
            // other code sets on them.
            this.pendingFlags = 0;
        }
    }
}
