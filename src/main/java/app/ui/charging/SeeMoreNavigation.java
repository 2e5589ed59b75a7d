/*
 * Runs when the ad flow continues. It opens SeeMoreActivity with the category under
 * KEY_INTENT_CATEGORY, then drops the current interstitial, starts loading a new one, and records
 * the current time as the last ad time.
 */
package app.ui.charging;

import android.content.Intent;

import com.tools.animation.batterycharging.chargingeffect.ui.component.see_more.SeeMoreActivity;

import callback.AdFlowCallback;
import app.ads.AdsManager;
import model.CategoryWithPhotos;

public final class SeeMoreNavigation extends AdFlowCallback {
    public final CategoryWithPhotos category;
    public final HomeFragment fragment;

    public SeeMoreNavigation(HomeFragment fragment, CategoryWithPhotos category) {
        super();
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final void onNext() {
        HomeFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getActivity(), SeeMoreActivity.class);
        intent.putExtra("KEY_INTENT_CATEGORY", this.category.category);
        fragment.startActivity(intent);
        // These three steps change static AdsManager state that every caller shares, not just this
        // fragment.
        AdsManager.interstitialAd = null;
        AdsManager.loadInterstitial(fragment.requireActivity());
        AdsManager.lastAdTime = System.currentTimeMillis();
    }
}
