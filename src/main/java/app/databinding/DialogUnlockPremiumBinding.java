/*
 * Binds a LinearLayout-rooted premium prompt with a close image, a message, and watch-video and
 * unlock texts. mapBindings fills five slots: slot 0 is the root and slots 1 to 4 come from
 * viewIndexById. The private constructor casts them into fields. invalidateAll and executeBindings
 * only toggle pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class DialogUnlockPremiumBinding extends ViewDataBinding {
    public final TextView tvMessage;
    public final TextView tvWatchVideo;
    public final TextView tvUnlockPremium;
    public final ImageView ivClose;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        // ivClose takes slot 1 though it is the last field assigned; the order of assignment in
        // the constructor does not matter, only the indexes do.
        viewIndexById.put(R.id.iv_close, 1);
        viewIndexById.put(R.id.tv_message, 2);
        viewIndexById.put(R.id.tv_watch_video, 3);
        viewIndexById.put(R.id.tv_unlock_premium, 4);
    }

    public DialogUnlockPremiumBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is one past the highest slot, 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById));
    }

    private DialogUnlockPremiumBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tvMessage = (TextView) bindings[2];
        this.tvWatchVideo = (TextView) bindings[3];
        this.tvUnlockPremium = (TextView) bindings[4];
        this.ivClose = (ImageView) bindings[1];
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
            // 1 marks a rebind as due; hasPendingBindings stays true until executeBindings sets it
            // to 0.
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
