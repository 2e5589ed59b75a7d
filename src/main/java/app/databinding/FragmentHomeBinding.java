/*
 * Gives the home layout's views to code as fields, with no bound variables. mapBindings fills an
 * 11-slot array from viewIndexById. The private constructor passes the battery animation and the
 * two battery texts to HomeBinding and keeps the other eight views itself. invalidateAll sets
 * pendingFlags to 1 and requests a rebind, and executeBindings only resets it to 0, because no
 * expressions depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.animation.batterycharging.chargingeffect.R;

/**
 * animBattery and the base's animationView are the same view.
 */
public final class FragmentHomeBinding extends HomeBinding {
    public final LottieAnimationView animBattery;
    public final TextView tvTitle;
    public final RecyclerView rvCategories;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progressBar;
    public final TextView viewIap;
    public final ImageView imgAnimGift;
    public final TextView btnPickVideo;
    /**
     * Slot numbers follow the order of this table, not of the fields; anim_battery, tv_battery and
     * tv_warning take 4, 5 and 6, and the private constructor relies on those numbers.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings; every
     * access goes through the binding's own monitor.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.tv_title, 1);
        viewIndexById.put(R.id.img_anim_gift, 2);
        viewIndexById.put(R.id.swipe_refresh, 3);
        viewIndexById.put(R.id.anim_battery, 4);
        viewIndexById.put(R.id.tv_battery, 5);
        viewIndexById.put(R.id.tv_warning, 6);
        viewIndexById.put(R.id.btn_pick_video, 7);
        viewIndexById.put(R.id.view_iap, 8);
        viewIndexById.put(R.id.rv_categories, 9);
        viewIndexById.put(R.id.progress_bar, 10);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots: slot 0 for the root and one for each id from 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexById));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LottieAnimationView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.animBattery = this.animationView;
        this.tvTitle = (TextView) bindings[1];
        this.rvCategories = (RecyclerView) bindings[9];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.progressBar = (ProgressBar) bindings[10];
        this.viewIap = (TextView) bindings[8];
        this.imgAnimGift = (ImageView) bindings[2];
        this.btnPickVideo = (TextView) bindings[7];
        // The root must be a LinearLayout or this cast throws; after its unkeyed tag is cleared,
        // storing the binding under R.id.dataBinding lets it be found again from the root view.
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
