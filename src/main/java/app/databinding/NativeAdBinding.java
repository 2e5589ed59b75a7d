/*
 * Maps the views of a native ad layout, whose root is a NativeAdView, into an eight-slot array.
 * None of them is published as a field, because NativeAdBaseBinding takes only the component and
 * root. The constructor casts each slot to its widget type, clears the root's tag and registers
 * this binding on the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tools.animation.batterycharging.chargingeffect.R;

public final class NativeAdBinding extends NativeAdBaseBinding {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * -1 has every bit set, so a freshly built binding counts as pending.
     */
    public long pendingFlags = -1;

    static {
        viewIndexById.put(R.id.ad_unit_content, 1);
        viewIndexById.put(R.id.ad_app_icon, 2);
        viewIndexById.put(R.id.ad_headline, 3);
        viewIndexById.put(R.id.ad_advertiser, 4);
        viewIndexById.put(R.id.ad_body, 5);
        viewIndexById.put(R.id.ad_media, 6);
        viewIndexById.put(R.id.ad_call_to_action, 7);
    }

    public NativeAdBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots cover the root at 0 plus the seven ids mapped to 1 through 7; an id missing
        // from the inflated layout leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexById));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);

        TextView mboundView4 = (TextView) bindings[4];
        ImageView mboundView2 = (ImageView) bindings[2];
        TextView mboundView5 = (TextView) bindings[5];
        AppCompatButton mboundView7 = (AppCompatButton) bindings[7];
        TextView mboundView3 = (TextView) bindings[3];
        MediaView mboundView6 = (MediaView) bindings[6];
        RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
        // Slot 0 must hold a NativeAdView: any other class fails this cast, and a null slot makes
        // the setTag call below throw.
        NativeAdView mboundView0 = (NativeAdView) bindings[0];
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
        // No variables are bound, so executing bindings only clears the pending state.
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
