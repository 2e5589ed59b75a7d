/*
 * Binds the downloaded-list layout to fields and binds no data variables. The public constructor
 * has mapBindings walk the view tree once, placing each view listed in viewIndexById into an array
 * slot. The private constructor then hands those slots to HomeListBaseBinding. pendingFlags is the
 * only state: invalidateAll marks it dirty and requests a rebind, and executeBindings only clears
 * it, since there are no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class FragmentDownloadedBinding extends HomeListBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is kept for the
     * root, so these indices start at 1.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.toolbar, 1);
        viewIndexById.put(R.id.frame_layout, 2);
        viewIndexById.put(R.id.swipe_refresh, 3);
        viewIndexById.put(R.id.recycler_view, 4);
        viewIndexById.put(R.id.iv_empty, 5);
        viewIndexById.put(R.id.tv_empty, 6);
        viewIndexById.put(R.id.progress_bar, 7);
    }

    public FragmentDownloadedBinding(DataBindingComponent bindingComponent, View view) {
        // The count 8 is the seven ids above plus the root; a view whose id is not found leaves
        // its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexById));
    }

    private FragmentDownloadedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The toolbar slot holds an included layout, so it is wrapped by
        // IncludedToolbarBinding.bind only when present and stays null otherwise.
        super(bindingComponent, view, (FrameLayout) bindings[2], (ImageView) bindings[5], (ProgressBar) bindings[7], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], bindings[1] != null ? IncludedToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[6]);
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
