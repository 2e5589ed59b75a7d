/*
 * Resolves a list-section layout's views by id into a four-slot array and passes three of them to
 * ListSectionBaseBinding. The root is read from slot 0 and its tag cleared. The view is then
 * tagged with this binding so the binding can be looked up from the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ListSectionBinding extends ListSectionBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.tv_category_name, 1);
        viewIndexById.put(R.id.tv_see_more, 2);
        viewIndexById.put(R.id.recycler_view, 3);
    }

    public ListSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private ListSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order differs from slot order: the recycler view is slot 3 but goes first,
        // followed by the title (slot 1) and the see-more label (slot 2).
        super(bindingComponent, view, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);

        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding pending and schedules a rebind as the last step of construction.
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
