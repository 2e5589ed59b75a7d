/*
 * Binds a rating dialog layout by id into a five-slot array, gives the rating bar and the rate-now
 * label to RatingDialogBaseBinding, and registers itself on the root view. Its three binding
 * methods only toggle the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class RatingDialogBinding extends RatingDialogBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_rate, 1);
        viewIndexById.put(R.id.simpleRatingBar, 2);
        viewIndexById.put(R.id.imv_start_here, 3);
        viewIndexById.put(R.id.tv_rate_now, 4);
    }

    public RatingDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root at 0 and four ids at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById));
    }

    private RatingDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The bar comes from slot 2 and the label from slot 4; slots 1 and 3 are not passed to the
        // base.
        super(bindingComponent, view, (ScaleRatingBar) bindings[2], (TextView) bindings[4]);

        ImageView mboundView3 = (ImageView) bindings[3];
        AppCompatImageView mboundView1 = (AppCompatImageView) bindings[1];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after the view tag is set, so the binding is already attached to its view when the
        // rebind is requested.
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
            // No variables are declared, so clearing to 0 is the whole bind step;
            // hasPendingBindings then returns false until the next invalidateAll.
            this.pendingFlags = 0;
        }
    }
}
