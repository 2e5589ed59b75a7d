/*
 * Binds a full-screen player layout by id into an eight-slot array. It hands the close and home
 * icons, the player view and the date, percent and time labels to PlayerScreenBaseBinding. The
 * root's tag is cleared and the binding is stored on the view, and pendingFlags tracks whether a
 * rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class PlayerScreenBinding extends PlayerScreenBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * -1 marks a new binding as pending until executeBindings first runs.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.player_view, 1);
        viewIndexById.put(R.id.toolbar, 2);
        viewIndexById.put(R.id.iv_close, 3);
        viewIndexById.put(R.id.iv_home, 4);
        viewIndexById.put(R.id.tv_time, 5);
        viewIndexById.put(R.id.tv_date, 6);
        viewIndexById.put(R.id.tv_percent, 7);
    }

    public PlayerScreenBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots hold the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexById));
    }

    private PlayerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the base constructor out of numeric order: 3, 4, 1, 6, 7, 5. Renumbering ids
        // in viewIndexById without matching this call would give a field the wrong view or fail
        // its cast.
        super(bindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[4], (PlayerView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);

        RelativeLayout mboundView2 = (RelativeLayout) bindings[2];
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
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
        // The flag is written under the lock, and requestRebind is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
