/*
 * Binds the bottom bar layout, a LinearLayout holding home, downloaded and settings text views.
 * ActivityMainBinding obtains one through DataBindingUtil.bind with the bottom_bar_main layout.
 * mapBindings fills four slots, and the private constructor casts slots 1 to 3 into the text
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class BottomBarMainBinding extends ViewDataBinding {
    public final TextView tvHome;
    public final TextView tvDownloaded;
    public final TextView tvSettings;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Is -1 initially; invalidateAll sets 1 and executeBindings sets 0, each under the instance
     * lock.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.tv_home, 1);
        viewIndexById.put(R.id.tv_downloaded, 2);
        viewIndexById.put(R.id.tv_settings, 3);
    }

    public BottomBarMainBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the root plus the three ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private BottomBarMainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvHome = (TextView) bindings[1];
        this.tvDownloaded = (TextView) bindings[2];
        this.tvSettings = (TextView) bindings[3];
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
