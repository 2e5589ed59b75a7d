/*
 * Declares the ad unit kinds as a nested enum.
 */
package com.ironsource.mediationsdk;

public class IronSource {

    /**
     * The ad unit a tracker reports for.
     */
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }
}
