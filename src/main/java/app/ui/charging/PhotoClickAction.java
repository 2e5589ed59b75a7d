/*
 * Routes a tap on a photo row to one of the adapter's two listeners. Free photos, and premium
 * photos that were bought or unlocked, go to onPhotoClick; locked premium photos go to
 * onPremiumClick. Listeners are read from the adapter at tap time, and a null listener makes the
 * tap do nothing. The invoke argument is ignored.
 */
package app.ui.charging;

import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;

import billing.BillingManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import store.UnlockedItems;

public final class PhotoClickAction extends Lambda implements Function1 {
    public final PhotoListAdapter adapter;
    public final PhotoModel photo;

    public PhotoClickAction(PhotoModel photoModel, PhotoListAdapter photoListAdapter) {
        super(1);
        this.photo = photoModel;
        this.adapter = photoListAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 listener;
        PhotoModel premiumModel = this.photo;
        int i = 0;
        // Only a premium value of 1 counts as premium. Ids are compared as strings, so a photo
        // with id 42 is unlocked when "42" is in the unlocked set.
        if (premiumModel.getPremium() == 1) {
            if (BillingManager.getInstance().isPurchased || UnlockedItems.getIds().contains(String.valueOf(premiumModel.getId()))) {
                i = 1;
            }
            if (i != 0) {
                listener = this.adapter.onPhotoClick;
                if (listener != null) {
                    listener.invoke(premiumModel);
                }
            } else {
                listener = this.adapter.onPremiumClick;
                if (listener != null) {
                    listener.invoke(premiumModel);
                }
            }
        } else {
            listener = this.adapter.onPhotoClick;
            if (listener != null) {
                listener.invoke(premiumModel);
            }
        }
        return Unit.INSTANCE;
    }
}
