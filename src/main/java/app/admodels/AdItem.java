/*
 * Wraps an ad object from any SDK; isReady and isLoaded both only test that the object is not
 * null.
 */
package app.admodels;

/** A loaded full-screen ad as the ad SDK handed it over. */
public class AdItem {
    public final Object ad;

    public AdItem(Object ad) {
        this.ad = ad;
    }

    public boolean isLoaded() {
        return ad != null;
    }

    public boolean isReady() {
        return isLoaded();
    }
}
