/*
 * Binds a premium-download item layout, rooted in a ConstraintLayout, by id into a nine-slot
 * array. It passes six views, including a ShapeableImageView and a progress bar, to
 * PremiumDownloadBaseBinding. Construction ends by clearing the root tag, registering this binding
 * on the view and requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class PremiumDownloadBinding extends PremiumDownloadBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * -1 keeps a new binding pending until executeBindings first runs.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.imv, 1);
        // This has to be the id the layout gives the progress bar, or slot 2 stays null.
        viewIndexById.put(R.id.progress_bar, 2);
        viewIndexById.put(R.id.tv_premium, 3);
        viewIndexById.put(R.id.tv_create, 4);
        viewIndexById.put(R.id.imv_selected, 5);
        viewIndexById.put(R.id.relativeLayout3, 6);
        viewIndexById.put(R.id.tv_count_download, 7);
        viewIndexById.put(R.id.imv_type_video, 8);
    }

    public PremiumDownloadBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots cover the root at 0 and the eight mapped ids at 1 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndexById));
    }

    private PremiumDownloadBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments are taken from slots 1, 8, 2, 7, 4, 3 in that order; a wrong view type in
        // any of them fails the cast with ClassCastException.
        super(bindingComponent, view, (ShapeableImageView) bindings[1], (ImageView) bindings[8], (ProgressBar) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);

        ImageView mboundView5 = (ImageView) bindings[5];
        RelativeLayout mboundView6 = (RelativeLayout) bindings[6];
        // The root must be a ConstraintLayout in slot 0, or the cast or the setTag call below
        // fails.
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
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
            // Clearing the flag is all this step does, since no variables are declared;
            // hasPendingBindings then returns false.
            this.pendingFlags = 0;
        }
    }
}
