/*
 * Gives the loaded-ad holder a second class name; it adds nothing to AdItem.
 */
package admodel;

/** The download dialog's name for app.admodels.AdItem. */
public class AdInfo extends app.admodels.AdItem {
    public AdInfo(Object ad) {
        super(ad);
    }
}
