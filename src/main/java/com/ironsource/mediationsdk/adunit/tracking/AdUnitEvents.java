/*
 * Turns ad lifecycle callbacks into tracking events for one AdUnitTracker. Each method packs its
 * arguments into a fresh map of named parameters and hands it, with a TrackingEvent, to the
 * inherited report call. The reward callback is the exception: it calls the tracker's sendEvent
 * itself with a caller-supplied timestamp. Whether an event is actually sent, and under which
 * numeric code, is decided later by the tracker's code tables, so a call here can run without
 * producing any output.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import reporting.BaseEventReporter;

public final class AdUnitEvents extends BaseEventReporter {
    public AdUnitEvents(AdUnitTracker tracker) {
        super(tracker);
    }

    /**
     * This event has no parameters of its own, so null is passed in place of a map.
     */
    public final void onSessionCapped() { report(TrackingEvent.SESSION_CAPPED, null); }

    public final void onShowAdSuccess(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.SHOW_AD_SUCCESS, params);
    }

    public final void onAdOpened(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.AD_OPENED, params);
    }

    public final void onAdClicked(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.AD_CLICKED, params);
    }

    public final void onAdStarted(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.AD_STARTED, params);
    }

    public final void onAdEnded(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.AD_ENDED, params);
    }

    public final void onAdVisible(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.AD_VISIBLE, params);
    }

    public final void onPlacementCapped(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.PLACEMENT_CAPPED, params);
    }

    public final void onShowAd(String placement) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        report(TrackingEvent.SHOW_AD, params);
    }

    public final void onShowAdFailed(String placement, int errorCode, String providerError, String adProviderName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        // The error code is boxed to Integer so it fits the Object-valued map.
        params.put("errorCode", Integer.valueOf(errorCode));
        params.put("reason", providerError);
        // TextUtils.isEmpty is true for both null and zero-length strings, so a blank provider
        // name leaves ext1 out instead of sending an empty value.
        if (!TextUtils.isEmpty(adProviderName))
            params.put("ext1", adProviderName);
        report(TrackingEvent.SHOW_AD_FAILED, params);
    }

    public final void onAdClosed(String placement, String externalImpressionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        // This uses the same ext1 key as the failure event, here carrying the external impression
        // id, and it is left out when that id is null or empty.
        if (!TextUtils.isEmpty(externalImpressionId))
            params.put("ext1", externalImpressionId);
        report(TrackingEvent.AD_CLOSED, params);
    }

    public final void onShowAdChance(boolean chance) {
        HashMap<String, Object> params = new HashMap<>();
        // The status is sent as the string "true" or "false", not as a boolean value.
        params.put("status", (chance ? "true" : "false"));
        report(TrackingEvent.SHOW_AD_CHANCE, params);
    }

    /**
     * This calls tracker.sendEvent directly instead of report, so the reward keeps the timestamp
     * supplied by the caller.
     */
    public final void onAdRewarded(String placement, String rewardName, int rewardAmount, long timestamp, String transId,
                      long timeFromPlayToRewardMillis, Map<String, Object> metaData, String dynamicUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("rewardName", rewardName);
        params.put("rewardAmount", rewardAmount);
        params.put("transId", transId);
        // A zero duration leaves the key out; any other value, negative included, is sent.
        if (timeFromPlayToRewardMillis != 0)
            params.put("duration", timeFromPlayToRewardMillis);
        // metaData must be non-null, because HashMap.putAll throws NullPointerException on null.
        // Its entries are copied after the fixed keys, so a metadata key such as "placement"
        // replaces the value set above.
        params.putAll(metaData);
        // This key is added last, so a non-empty dynamicUserId wins over a metaData entry with the
        // same name.
        if (!TextUtils.isEmpty(dynamicUserId))
            params.put("dynamicUserId", dynamicUserId);
        tracker.sendEvent(TrackingEvent.AD_REWARDED, params, timestamp);
    }
}
