/*
 * Receives a download enqueue result and validates it, doing nothing further; type selects one of
 * two branches that differ only in the local variable name.
 */
package app.dialog;

import download.DownloadRequest;

import fetchcore.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class EnqueueCallback implements ResultCallback {
    public final int type;

    public EnqueueCallback(int type) {
        this.type = type;
    }

    @Override
    public final void call(Object obj) {
        // Any type other than 0 takes the default branch. Both branches only require the result to
        // be a non-null DownloadRequest.
        switch (type) {
            case 0:
                DownloadRequest update = (DownloadRequest) obj;
                // A result of another class fails the cast with ClassCastException, and a null
                // result fails here with a NullPointerException naming "it".
                Intrinsics.checkNotNullParameter(update, "it");
                break;
            default:
                DownloadRequest error = (DownloadRequest) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                break;
        }
    }
}
