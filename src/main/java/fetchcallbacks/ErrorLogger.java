/*
 * A ResultCallback that writes the failure it receives to the Android warning log under a fixed
 * tag.
 */
package fetchcallbacks;

import android.util.Log;

import fetchcore.ResultCallback;

/** Logs the error of a download that failed. */
public final class ErrorLogger implements ResultCallback {
    @Override
    public final void call(Object error) {
        Log.w("LibGlobalFetchLib", "Download failed: " + error);
    }
}
