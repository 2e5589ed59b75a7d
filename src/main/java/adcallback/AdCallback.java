/*
 * Maps the base callback's load and show failures onto onAdFailed and onAdSkipped, which
 * subclasses override. All three hooks do nothing by default.
 */
package adcallback;

import admodel.AdInfo;

/** The download dialog's form of app.callbacks.AdCallback. */
public abstract class AdCallback extends app.callbacks.AdCallback {
    public void onAdFailed() {
    }

    public void onAdSkipped() {
    }

    public void onAdLoaded(AdInfo ad) {
    }

    @Override
    public void onFailedToLoad() {
        onAdFailed();
    }

    @Override
    public void onFailedToShow() {
        onAdSkipped();
    }
}
