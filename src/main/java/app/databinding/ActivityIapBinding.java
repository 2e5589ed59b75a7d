/*
 * Holds typed references to sixteen views of a ScrollView-rooted screen. These are weekly, monthly
 * and yearly rows, each with a check image and a text, plus close, premium, continue, animation,
 * cancel, policy and terms views. mapBindings walks the inflated tree and returns a 17-slot array:
 * slot 0 is the root and slots 1 to 16 follow the ids registered in viewIndexById. The private
 * constructor then casts each slot into its field. pendingFlags tracks whether a rebind is due,
 * though executeBindings has nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class ActivityIapBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final ImageView ivPremium;
    public final LinearLayout layoutWeekly;
    public final ImageView ivCheckWeekly;
    public final TextView textWeek;
    public final LinearLayout layoutMonthly;
    public final ImageView ivCheckMonthly;
    public final TextView textMonth;
    public final LinearLayout layoutYearly;
    public final ImageView ivCheckYearly;
    public final TextView textYear;
    public final FrameLayout layoutTextContinue;
    public final View viewAnimation;
    public final TextView layoutTextCancel;
    public final TextView textPolicy;
    public final TextView textTermOfService;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers here and the indexes
     * used in the constructor must match, or a view lands in the wrong field or fails its cast.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.iv_close, 1);
        viewIndexById.put(R.id.iv_premium, 2);
        viewIndexById.put(R.id.layout_weekly, 3);
        viewIndexById.put(R.id.iv_check_weekly, 4);
        viewIndexById.put(R.id.text_week, 5);
        viewIndexById.put(R.id.layout_monthly, 6);
        viewIndexById.put(R.id.iv_check_monthly, 7);
        viewIndexById.put(R.id.text_month, 8);
        viewIndexById.put(R.id.layout_yearly, 9);
        viewIndexById.put(R.id.iv_check_yearly, 10);
        viewIndexById.put(R.id.text_year, 11);
        viewIndexById.put(R.id.layout_text_continue, 12);
        viewIndexById.put(R.id.view_animation, 13);
        viewIndexById.put(R.id.layout_text_cancel, 14);
        viewIndexById.put(R.id.text_policy, 15);
        viewIndexById.put(R.id.text_term_of_service, 16);
    }

    public ActivityIapBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is one more than the highest slot, 16; a slot at or above this size would not fit in
        // the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIndexById));
    }

    private ActivityIapBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.ivClose = (ImageView) bindings[1];
        this.ivPremium = (ImageView) bindings[2];
        this.layoutWeekly = (LinearLayout) bindings[3];
        this.ivCheckWeekly = (ImageView) bindings[4];
        this.textWeek = (TextView) bindings[5];
        this.layoutMonthly = (LinearLayout) bindings[6];
        this.ivCheckMonthly = (ImageView) bindings[7];
        this.textMonth = (TextView) bindings[8];
        this.layoutYearly = (LinearLayout) bindings[9];
        this.ivCheckYearly = (ImageView) bindings[10];
        this.textYear = (TextView) bindings[11];
        this.layoutTextContinue = (FrameLayout) bindings[12];
        // Typed only as View, so any view class with this id fits here. The other casts throw
        // ClassCastException if the layout uses a class different from the field's type.
        this.viewAnimation = (View) bindings[13];
        this.layoutTextCancel = (TextView) bindings[14];
        this.textPolicy = (TextView) bindings[15];
        this.textTermOfService = (TextView) bindings[16];
        ScrollView mboundView0 = (ScrollView) bindings[0];
        // Drops the root's plain view tag once mapping is done; the keyed tag set next is stored
        // separately.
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
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
