/*
 * Data binding for the charging screen. Four id-mapped views plus the root fill a five-slot array,
 * which the constructor casts to the player and three text fields. With no bound variables,
 * executeBindings only resets the pending flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class ActivityBatteryChargingBinding extends ViewDataBinding {
    public final PlayerView playerView;
    public final TextView tvTime;
    public final TextView tvDate;
    public final TextView tvPercent;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * -1 marks everything as pending until the constructor's invalidateAll replaces it with 1.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.player_view, 1);
        viewIndexById.put(R.id.tv_time, 2);
        viewIndexById.put(R.id.tv_date, 3);
        viewIndexById.put(R.id.tv_percent, 4);
    }

    public ActivityBatteryChargingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById));
    }

    private ActivityBatteryChargingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.playerView = (PlayerView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvDate = (TextView) bindings[3];
        this.tvPercent = (TextView) bindings[4];
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        // The root FrameLayout's tag is cleared, and the view is then tagged with this binding for
        // later lookup.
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
        // The flag is set inside the lock and the rebind is requested outside it, so the lock is
        // not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
