/*
 * Holds typed references to a LinearLayout-rooted screen with a back image, a done text, a
 * RecyclerView and a FrameLayout. mapBindings fills five slots from the view tree: slot 0 is the
 * root and slots 1 to 4 come from viewIndexById. The private constructor casts them into fields.
 * invalidateAll marks bindings pending and requests a rebind; executeBindings only clears the
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ActivityLanguageBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvDone;
    public final RecyclerView rvLanguage;
    public final FrameLayout frAds;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_back, 1);
        viewIndexById.put(R.id.tv_done, 2);
        viewIndexById.put(R.id.rv_language, 3);
        viewIndexById.put(R.id.fr_ads, 4);
    }

    public ActivityLanguageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById));
    }

    private ActivityLanguageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvDone = (TextView) bindings[2];
        this.rvLanguage = (RecyclerView) bindings[3];
        // A slot stays null if no view with that id is found, and casting null leaves the field
        // null.
        this.frAds = (FrameLayout) bindings[4];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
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
