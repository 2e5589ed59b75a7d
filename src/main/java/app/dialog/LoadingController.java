package app.dialog;

import adcallback.AdCallback;

import admodel.AdInfo;

import config.AdDefaults;

import app.databinding.DialogDownloadingBinding;

/**
 * Ad callback for DownloadingDialog's native ad slot.
 */
public final class LoadingController extends AdCallback {
    public final DownloadingDialog host;

    public LoadingController(DownloadingDialog host) {
        super();
        this.host = host;
    }

    /**
     * A failed or skipped ad empties the container, so no leftover ad or placeholder view stays in
     * the dialog.
     */
    @Override
    public final void onAdFailed() {
        ((DialogDownloadingBinding) this.host.getBinding()).adContainer.removeAllViews();
    }

    @Override
    public final void onAdSkipped() {
        ((DialogDownloadingBinding) this.host.getBinding()).adContainer.removeAllViews();
    }

    @Override
    public final void onAdLoaded(AdInfo event) {
        AdInfo defaultInfo = AdDefaults.DEFAULT_INFO;
    }
}
