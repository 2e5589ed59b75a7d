/*
 * Binds the settings layout to sixteen public view fields and evaluates no expressions. The public
 * constructor has mapBindings collect a 17-slot array, with slot 0 holding the ScrollView root.
 * The private constructor casts each slot to its field's type. Rebinding is tracked only through
 * pendingFlags: invalidateAll raises it and calls requestRebind, executeBindings lowers it, and
 * hasPendingBindings reads it, all under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.animation.batterycharging.chargingeffect.R;

public final class FragmentSettingBinding extends ViewDataBinding {
    public final SwitchCompat switchService;
    public final TextView tvLanguage;
    public final TextView tvDuration;
    public final TextView lnDevice;
    public final LinearLayout lnLanguage;
    public final TextView lnHelp;
    public final TextView lnShare;
    public final TextView lnPolicy;
    public final TextView lnRateUs;
    public final LinearLayout lnDurations;
    public final LinearLayout popupDurations;
    public final TextView tv5s;
    public final TextView tv7s;
    public final TextView tv10s;
    public final TextView tv12s;
    public final TextView tv15s;
    /**
     * Each id gets a fixed slot; for example tv_10s is 7, so bindings[7] becomes tv10s. Adding a
     * view needs a new entry here, a larger count in the public constructor and a cast below.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.switch_service, 1);
        viewIndexById.put(R.id.ln_durations, 2);
        viewIndexById.put(R.id.tv_duration, 3);
        viewIndexById.put(R.id.popup_durations, 4);
        viewIndexById.put(R.id.tv_5s, 5);
        viewIndexById.put(R.id.tv_7s, 6);
        viewIndexById.put(R.id.tv_10s, 7);
        viewIndexById.put(R.id.tv_12s, 8);
        viewIndexById.put(R.id.tv_15s, 9);
        viewIndexById.put(R.id.ln_language, 10);
        viewIndexById.put(R.id.tv_language, 11);
        viewIndexById.put(R.id.ln_device, 12);
        viewIndexById.put(R.id.ln_help, 13);
        viewIndexById.put(R.id.ln_share, 14);
        viewIndexById.put(R.id.ln_rate_us, 15);
        viewIndexById.put(R.id.ln_policy, 16);
    }

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIndexById));
    }

    private FragmentSettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, so no observable objects are watched for changes.
        super(bindingComponent, view, 0);
        this.switchService = (SwitchCompat) bindings[1];
        this.tvLanguage = (TextView) bindings[11];
        this.tvDuration = (TextView) bindings[3];
        // Each cast must match the layout's view type: lnDevice, lnHelp, lnShare, lnRateUs and
        // lnPolicy are TextView, while lnLanguage and lnDurations are LinearLayout; a mismatch
        // throws ClassCastException here.
        this.lnDevice = (TextView) bindings[12];
        this.lnLanguage = (LinearLayout) bindings[10];
        this.lnHelp = (TextView) bindings[13];
        this.lnShare = (TextView) bindings[14];
        this.lnPolicy = (TextView) bindings[16];
        this.lnRateUs = (TextView) bindings[15];
        this.lnDurations = (LinearLayout) bindings[2];
        this.popupDurations = (LinearLayout) bindings[4];
        this.tv5s = (TextView) bindings[5];
        this.tv7s = (TextView) bindings[6];
        this.tv10s = (TextView) bindings[7];
        this.tv12s = (TextView) bindings[8];
        this.tv15s = (TextView) bindings[9];
        // The root is a ScrollView here; storing this binding under R.id.dataBinding lets it be
        // found again from the root view.
        ScrollView mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty at construction and schedules the first executeBindings.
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
