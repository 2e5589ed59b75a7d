/*
 * Binds a photo cell: a preview, a download icon, premium and author texts and a progress bar
 * inside a FrameLayout root. The public constructor has mapBindings fill a six-slot array from
 * viewIndexById, and the private constructor casts each slot into its field. No data expressions
 * exist, so pendingFlags is the whole binding state. invalidateAll sets it and calls
 * requestRebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ItemPhotoInListBinding extends ViewDataBinding {
    public final ImageView imvPreview;
    public final ImageView imvDownload;
    public final TextView tvPremium;
    public final TextView tvAuthor;
    public final ProgressBar progressBar;
    /**
     * Slot order differs from field order: progress_bar is 2 and imv_download is 4, so bindings[2]
     * becomes progressBar and bindings[4] becomes imvDownload.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.imv_preview, 1);
        viewIndexById.put(R.id.progress_bar, 2);
        viewIndexById.put(R.id.tv_premium, 3);
        viewIndexById.put(R.id.imv_download, 4);
        viewIndexById.put(R.id.tv_author, 5);
    }

    public ItemPhotoInListBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 for the root and one for each of the five ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexById));
    }

    private ItemPhotoInListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.imvPreview = (ImageView) bindings[1];
        this.imvDownload = (ImageView) bindings[4];
        this.tvPremium = (TextView) bindings[3];
        this.tvAuthor = (TextView) bindings[5];
        this.progressBar = (ProgressBar) bindings[2];
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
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
