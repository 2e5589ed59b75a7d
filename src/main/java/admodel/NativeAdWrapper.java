/*
 * Wraps the rendered view of a loaded native ad; the view is fixed at construction.
 */
package admodel;

import android.view.View;

/** A loaded native ad, rendered into its view. */
public final class NativeAdWrapper {
    public final View adView;

    public NativeAdWrapper(View adView) {
        this.adView = adView;
    }
}
