/*
 * Binds one onboarding page: an image, a title and a content text inside a LinearLayout.
 * mapBindings walks the page once into a four-slot array using viewIndexById, and the private
 * constructor copies slots 1 to 3 into final fields. pendingFlags drives hasPendingBindings:
 * invalidateAll sets it to 1 and executeBindings sets it to 0.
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

public final class ItemOnBoardingBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvContent;
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_image, 1);
        viewIndexById.put(R.id.tv_title, 2);
        viewIndexById.put(R.id.tv_content, 3);
    }

    public ItemOnBoardingBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root, plus iv_image, tv_title and tv_content at 1, 2 and 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
    }

    private ItemOnBoardingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.ivImage = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // view; the root's unkeyed tag is cleared just before.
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
