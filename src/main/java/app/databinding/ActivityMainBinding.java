/*
 * Holds the container FrameLayout of a LinearLayout-rooted screen and a nested binding for its
 * bottom bar. mapBindings fills three slots. Slot 2 holds the bottom bar's root view, which is
 * then bound separately with the bottom_bar_main layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout frContainer;
    public final BottomBarMainBinding bottomBar;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending; -1 at construction counts as pending.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.fr_container, 1);
        viewIndexById.put(R.id.bottom_bar, 2);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexById));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.frContainer = (FrameLayout) bindings[1];
        // No include metadata is passed to mapBindings, so the bar is found by its id only and
        // bound here. The cast relies on bottom_bar_main yielding a BottomBarMainBinding, and both
        // bindings share bindingComponent.
        this.bottomBar = (BottomBarMainBinding) DataBindingUtil.bind(bindingComponent, (View) bindings[2], R.layout.bottom_bar_main);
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
