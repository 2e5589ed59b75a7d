/*
 * Both methods have empty defaults, so an implementer may override neither.
 */
package app.callbacks;

/** The outcome of a native ad load. */
public interface NativeAdListener {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad() {
    }
}
