/*
 * Receives the native ad outcome for a DownloadingDialog and empties that dialog's ad container on
 * failure or skip; a loaded ad leaves the container untouched here.
 */
package app.dialog;

import adcallback.AdCallback;

import admodel.AdInfo;

/**
 * Ad callback for DownloadingDialog's native ad slot.
 */
public final class DownloadNativeAdCallback extends AdCallback {
    /**
     * Held for the callback's whole lifetime, so the dialog stays reachable as long as this
     * callback is.
     */
    public final DownloadingDialog host;

    public DownloadNativeAdCallback(DownloadingDialog host) {
        super();
        this.host = host;
    }

    /**
     * A failed or skipped ad empties the container, so no leftover ad or placeholder view stays in
     * the dialog.
     */
    @Override
    public final void onAdFailed() {
        this.host.getBinding().adContainer.removeAllViews();
    }

    @Override
    public final void onAdSkipped() {
        this.host.getBinding().adContainer.removeAllViews();
    }

    @Override
    public final void onAdLoaded(AdInfo ad) {
    }
}
