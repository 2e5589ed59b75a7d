/*
 * Maps ad lifecycle events to numeric event codes and passes them, with their parameters, to a
 * shared event sender. The constructor picks the sender singleton from the ad unit and fills one
 * code table for interstitial and one for rewarded video. It then builds the handlers and the
 * reporter, handing each of them this tracker. Every event ends in sendEvent, which looks up the
 * code for this tracker's ad unit and origin, drops the event when no code applies, merges config
 * data with the event's own parameters and logs the result. reset clears the config and all
 * helpers but keeps the tables and the sender.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEvents;
import com.ironsource.mediationsdk.events.RewardedEvents;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdUnitTracker {

    public final IronSource.AD_UNIT adUnit;
    /**
     * The origin picks which column of each code pair is used.
     */
    public final Origin source;
    /**
     * Supplies base parameters per event. It is not final because reset sets it to null, after
     * which events carry only their own data.
     */
    public EventDataProvider config;
    public final BaseEventsManager eventSender;
    /**
     * Each table maps an event to a pair of codes, the first for mediation origin and the second
     * for provider origin; -1 in a column means the event is not sent for that origin.
     */
    public final HashMap<TrackingEvent, EventCodePair> interstitialCodes;
    public final HashMap<TrackingEvent, EventCodePair> rewardedCodes;
    /**
     * The helpers are public and mutable and are null after reset, so code holding the tracker
     * must not use them once reset has run.
     */
    public PlacementHandler placementHandler;
    public AuctionHandler auctionHandler;
    public LoadHandler loadHandler;
    public ShowHandler showHandler;
    public AdUnitEvents reporter;
    public Troubleshooter troubleshooter;

    public AdUnitTracker(IronSource.AD_UNIT adUnit, Origin source, EventDataProvider config) {
        this.adUnit = adUnit;
        this.source = source;
        this.config = config;

        // REWARDED_VIDEO and OFFERWALL share the rewarded sender, and every other ad unit gets the
        // interstitial sender. adUnit must be non-null, since equals is called on it.
        this.eventSender = (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) ? RewardedEvents.getInstance() : InterstitialEvents.getInstance();

        interstitialCodes = new HashMap<>();
        interstitialCodes.put(TrackingEvent.INIT_STARTED, new EventCodePair(82312, -1));
        interstitialCodes.put(TrackingEvent.INIT_ENDED, new EventCodePair(82313, -1));
        // Example: SESSION_CAPPED has a code only in the provider column, so a MEDIATION tracker
        // gets -1 from this pair and sendEvent returns early.
        interstitialCodes.put(TrackingEvent.SESSION_CAPPED, new EventCodePair(-1, 2401));
        interstitialCodes.put(TrackingEvent.PLACEMENT_CAPPED, new EventCodePair(2400, -1));
        interstitialCodes.put(TrackingEvent.AUCTION_REQUEST, new EventCodePair(2000, -1));
        interstitialCodes.put(TrackingEvent.AUCTION_SUCCESS, new EventCodePair(2301, -1));
        interstitialCodes.put(TrackingEvent.AUCTION_FAILED, new EventCodePair(2300, -1));
        interstitialCodes.put(TrackingEvent.AUCTION_REQUEST_WATERFALL, new EventCodePair(2310, -1));
        interstitialCodes.put(TrackingEvent.AUCTION_RESULT_WATERFALL, new EventCodePair(2311, -1));
        // INIT_SUCCESS and INIT_FAILED are -1 in both columns, so neither origin ever sends them.
        interstitialCodes.put(TrackingEvent.INIT_SUCCESS, new EventCodePair(-1, -1));
        interstitialCodes.put(TrackingEvent.INIT_FAILED, new EventCodePair(-1, -1));
        interstitialCodes.put(TrackingEvent.SHOW_AD_SUCCESS, new EventCodePair(-1, 2202));
        interstitialCodes.put(TrackingEvent.AD_OPENED, new EventCodePair(-1, 2005));
        interstitialCodes.put(TrackingEvent.AD_CLOSED, new EventCodePair(-1, 2204));
        interstitialCodes.put(TrackingEvent.AD_CLICKED, new EventCodePair(-1, 2006));
        // Example: LOAD_AD resolves to 2001 for MEDIATION and to 2002 for PROVIDER.
        interstitialCodes.put(TrackingEvent.LOAD_AD, new EventCodePair(2001, 2002));
        interstitialCodes.put(TrackingEvent.LOAD_AD_SUCCESS, new EventCodePair(2004, 2003));
        interstitialCodes.put(TrackingEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(2110, 2200));
        interstitialCodes.put(TrackingEvent.LOAD_AD_NO_FILL, new EventCodePair(-1, 2213));
        interstitialCodes.put(TrackingEvent.SHOW_AD, new EventCodePair(2100, 2201));
        interstitialCodes.put(TrackingEvent.SHOW_AD_FAILED, new EventCodePair(2111, 2203));
        interstitialCodes.put(TrackingEvent.AD_UNIT_CAPPED, new EventCodePair(2303, -1));
        interstitialCodes.put(TrackingEvent.COLLECT_TOKEN, new EventCodePair(2320, 2020));
        interstitialCodes.put(TrackingEvent.COLLECT_TOKENS_COMPLETED, new EventCodePair(2321, -1));
        interstitialCodes.put(TrackingEvent.COLLECT_TOKENS_FAILED, new EventCodePair(2322, -1));
        // The per-instance token events use the same code in both columns, so the origin does not
        // change what is sent.
        interstitialCodes.put(TrackingEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodePair(2021, 2021));
        interstitialCodes.put(TrackingEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodePair(2022, 2022));
        interstitialCodes.put(TrackingEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodePair(2023, 2023));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodePair(82010, 82010));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodePair(82011, 82011));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodePair(82040, 82040));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodePair(82041, 82041));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodePair(82050, 82050));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodePair(82051, 82051));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodePair(82060, 82060));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodePair(82061, 82061));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodePair(82070, 82070));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodePair(82071, 82071));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodePair(82074, 82074));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodePair(82075, 82075));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(82073, 82073));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(82072, 82072));
        // These two codes are identical in the rewarded table.
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodePair(88000, 88000));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodePair(88001, 88001));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodePair(88002, 88002));
        interstitialCodes.put(TrackingEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(82317, -1));

        rewardedCodes = new HashMap<>();
        rewardedCodes.put(TrackingEvent.INIT_STARTED, new EventCodePair(81312, -1));
        rewardedCodes.put(TrackingEvent.INIT_ENDED, new EventCodePair(81313, -1));
        rewardedCodes.put(TrackingEvent.SESSION_CAPPED, new EventCodePair(-1, 1401));
        rewardedCodes.put(TrackingEvent.PLACEMENT_CAPPED, new EventCodePair(1400, -1));
        rewardedCodes.put(TrackingEvent.AUCTION_REQUEST, new EventCodePair(1300, -1));
        rewardedCodes.put(TrackingEvent.AUCTION_SUCCESS, new EventCodePair(1302, -1));
        rewardedCodes.put(TrackingEvent.AUCTION_FAILED, new EventCodePair(1301, -1));
        rewardedCodes.put(TrackingEvent.AUCTION_REQUEST_WATERFALL, new EventCodePair(1310, -1));
        rewardedCodes.put(TrackingEvent.AUCTION_RESULT_WATERFALL, new EventCodePair(1311, -1));
        rewardedCodes.put(TrackingEvent.INIT_SUCCESS, new EventCodePair(-1, -1));
        rewardedCodes.put(TrackingEvent.INIT_FAILED, new EventCodePair(-1, -1));
        rewardedCodes.put(TrackingEvent.AD_VISIBLE, new EventCodePair(-1, 1206));
        rewardedCodes.put(TrackingEvent.AD_OPENED, new EventCodePair(-1, 1005));
        rewardedCodes.put(TrackingEvent.AD_CLOSED, new EventCodePair(-1, 1203));
        rewardedCodes.put(TrackingEvent.AD_STARTED, new EventCodePair(-1, 1204));
        rewardedCodes.put(TrackingEvent.AD_ENDED, new EventCodePair(-1, 1205));
        rewardedCodes.put(TrackingEvent.AD_CLICKED, new EventCodePair(-1, 1006));
        // AD_REWARDED appears only in this table, so an interstitial tracker gets -1 for it and
        // drops the event.
        rewardedCodes.put(TrackingEvent.AD_REWARDED, new EventCodePair(-1, 1010));
        rewardedCodes.put(TrackingEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventCodePair(1111, 1207));
        rewardedCodes.put(TrackingEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodePair(1112, 1208));
        rewardedCodes.put(TrackingEvent.LOAD_AD, new EventCodePair(1000, 1001));
        rewardedCodes.put(TrackingEvent.LOAD_AD_SUCCESS, new EventCodePair(1003, 1002));
        rewardedCodes.put(TrackingEvent.LOAD_AD_FAILED, new EventCodePair(-1, 1200));
        rewardedCodes.put(TrackingEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(1220, 1212));
        rewardedCodes.put(TrackingEvent.LOAD_AD_NO_FILL, new EventCodePair(-1, 1213));
        rewardedCodes.put(TrackingEvent.SHOW_AD, new EventCodePair(1100, 1201));
        rewardedCodes.put(TrackingEvent.SHOW_AD_CHANCE, new EventCodePair(-1, 1209));
        rewardedCodes.put(TrackingEvent.SHOW_AD_FAILED, new EventCodePair(1113, 1202));
        rewardedCodes.put(TrackingEvent.AD_UNIT_CAPPED, new EventCodePair(1303, -1));
        rewardedCodes.put(TrackingEvent.COLLECT_TOKEN, new EventCodePair(1320, 1020));
        rewardedCodes.put(TrackingEvent.COLLECT_TOKENS_COMPLETED, new EventCodePair(1321, -1));
        rewardedCodes.put(TrackingEvent.COLLECT_TOKENS_FAILED, new EventCodePair(1322, -1));
        rewardedCodes.put(TrackingEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodePair(1021, 1021));
        rewardedCodes.put(TrackingEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodePair(1022, 1022));
        rewardedCodes.put(TrackingEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodePair(1023, 1023));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodePair(81010, 81010));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodePair(81011, 81011));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodePair(81040, 81040));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodePair(81041, 81041));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodePair(81050, 81050));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodePair(81051, 81051));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodePair(81060, 81060));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodePair(81061, 81061));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodePair(81070, 81070));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodePair(81071, 81071));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodePair(81074, 81074));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(81073, 81073));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodePair(81075, 81075));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodePair(81001, 81001));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(81072, 81072));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodePair(88000, 88000));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodePair(88001, 88001));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodePair(81318,81318));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(81317,-1));

        // The helpers are created last, after the sender and both tables are set, so each one
        // receives a tracker whose tables are already filled.
        this.placementHandler = new PlacementHandler(this);
        this.auctionHandler = new AuctionHandler(this);
        this.loadHandler = new LoadHandler(this);
        this.showHandler = new ShowHandler(this);
        this.reporter = new AdUnitEvents(this);
        this.troubleshooter = new Troubleshooter(this);
    }

    /**
     * Builds and logs one event: it resolves the code, starts from the config data, overlays the
     * event's data and wraps the result in EventData with the given timestamp.
     */
    public final void sendEvent(TrackingEvent eventId, HashMap<String, Object> data, long timestamp) {
        int code = getCode(eventId);
        // A code of -1 covers four cases: an event absent from the table, -1 in the origin's
        // column, an ad unit without a table, and a lookup that threw.
        if (-1 == code)
            // no code mapped for this ad unit and origin
            return;

        HashMap<String, Object> params = new HashMap<>();
        // Config is read once into a local, so a reset between the null check and the use cannot
        // null it mid-call.
        EventDataProvider cfg = config;
        if (cfg != null) {
            // Config values go in first, so event data put afterwards replaces any key that both
            // supply. For example, config "placement" A and event "placement" B yields B.
            params.putAll(cfg.getEventData(eventId));
        }

        if (data != null && !data.isEmpty()) { // override basic config data, put params from event
            params.putAll(data);
        }

        // The merged map becomes the JSONObject payload of the logged event.
        EventData event = new EventData(code, timestamp, new JSONObject(params));
        eventSender.logEvent(event);
    }

    // Returns the event code for the current ad unit and origin, or -1 if none is mapped
    private int getCode(TrackingEvent event) {
        // Only INTERSTITIAL and REWARDED_VIDEO have tables, so any other ad unit, offerwall
        // included, falls through to -1. containsKey is checked before get, so a missing event
        // never reaches getCodeFor. Any exception is printed and also yields -1.
        try {
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialCodes.containsKey(event))
                return interstitialCodes.get(event).getCodeFor(source);
            if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedCodes.containsKey(event))
                return rewardedCodes.get(event).getCodeFor(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * An inner, non-static class, so each pair is created through a tracker instance. It holds the
     * two codes for one event.
     */
    public final class EventCodePair {
        public final int mediationCode;
        public final int providerCode;

        public EventCodePair(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        public final int getCodeFor(Origin origin) {
            // A null origin is not MEDIATION and therefore gets the provider code.
            return Origin.MEDIATION.equals(origin) ? mediationCode : providerCode;
        }
    }

    /**
     * Clears only the config and the helper objects. adUnit, source, eventSender and both tables
     * are final and survive, so sendEvent still resolves codes and logs events after a reset, just
     * without config data.
     */
    public final void reset() {
        this.config = null;

        this.loadHandler = null;
        this.showHandler = null;
        this.placementHandler = null;
        this.auctionHandler = null;
        this.reporter = null;
        this.troubleshooter = null;
    }

    /**
     * MEDIATION selects the first value of an EventCodePair, and every other origin selects the
     * second.
     */
    public enum Origin {
        MEDIATION, PROVIDER;
    }
}
