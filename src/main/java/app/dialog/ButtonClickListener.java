package app.dialog;

import download.DownloadRequest;

import fetchcore.ResultCallback;

import runtime.Checks;

public final class ButtonClickListener implements ResultCallback {
    public final int type;

    public ButtonClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void call(Object obj) {
        // Any type other than 0 takes the default branch. Both branches only require the result to
        // be a non-null DownloadRequest.
        switch (type) {
            case 0:
                DownloadRequest update = (DownloadRequest) obj;
                Checks.requireParameter(update, "it");
                break;
            default:
                DownloadRequest error = (DownloadRequest) obj;
                Checks.requireParameter(error, "it");
                break;
        }
    }
}
