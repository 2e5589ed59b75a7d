/*
 * Every hook is empty by default, so subclasses override just the ones they need. A native load
 * failure reaches onFailedToLoad.
 */
package app.callbacks;

import app.admodels.AdItem;

/** Callback of an ad load or show; onNextAction runs when the ad step is over. */
public abstract class AdCallback implements NativeAdListener {
    public void onFailedToLoad() {
    }

    public void onFailedToShow() {
    }

    public void onAdLoaded(AdItem ad) {
    }

    public void onNextAction() {
    }

    @Override
    public void onAdFailedToLoad() {
        onFailedToLoad();
    }
}
