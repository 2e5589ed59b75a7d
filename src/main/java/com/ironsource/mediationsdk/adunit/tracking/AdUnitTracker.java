package com.ironsource.mediationsdk.adunit.tracking;

import androidx.appcompat.widget.u1_2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEvents;
import com.ironsource.mediationsdk.events.RewardedEvents;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Maps each TrackingEvent to a numeric code per ad unit and origin, merges it with config data and
 * hands the result to a shared events manager.
 */
public final class AdUnitTracker {

    public final IronSource.AD_UNIT adUnit;
    public final Origin source;
    public EventDataProvider config;
    public final BaseEventsManager eventSender;
    public final HashMap<TrackingEvent, EventCodePair> interstitialCodes;
    public final HashMap<TrackingEvent, EventCodePair> rewardedCodes;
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

        // Rewarded video and offerwall go to RewardedEvents; interstitial and any other ad unit go
        // to InterstitialEvents. Both are process-wide singletons shared by every tracker.
        this.eventSender = (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) ? RewardedEvents.getInstance() : InterstitialEvents.getInstance();

        // Both maps are filled for every tracker, whatever its ad unit; getCode reads only the one
        // matching adUnit.
        interstitialCodes = new HashMap<>();
        u1_2.j(this, 82312, -1, interstitialCodes, TrackingEvent.INIT_STARTED);
        u1_2.j(this, 82313, -1, interstitialCodes, TrackingEvent.INIT_ENDED);
        u1_2.j(this, -1, 2401, interstitialCodes, TrackingEvent.SESSION_CAPPED);
        u1_2.j(this, 2400, -1, interstitialCodes, TrackingEvent.PLACEMENT_CAPPED);
        u1_2.j(this, 2000, -1, interstitialCodes, TrackingEvent.AUCTION_REQUEST);
        u1_2.j(this, 2301, -1, interstitialCodes, TrackingEvent.AUCTION_SUCCESS);
        u1_2.j(this, 2300, -1, interstitialCodes, TrackingEvent.AUCTION_FAILED);
        u1_2.j(this, 2310, -1, interstitialCodes, TrackingEvent.AUCTION_REQUEST_WATERFALL);
        u1_2.j(this, 2311, -1, interstitialCodes, TrackingEvent.AUCTION_RESULT_WATERFALL);
        u1_2.j(this, -1, -1, interstitialCodes, TrackingEvent.INIT_SUCCESS);
        u1_2.j(this, -1, -1, interstitialCodes, TrackingEvent.INIT_FAILED);
        u1_2.j(this, -1, 2202, interstitialCodes, TrackingEvent.SHOW_AD_SUCCESS);
        u1_2.j(this, -1, 2005, interstitialCodes, TrackingEvent.AD_OPENED);
        u1_2.j(this, -1, 2204, interstitialCodes, TrackingEvent.AD_CLOSED);
        u1_2.j(this, -1, 2006, interstitialCodes, TrackingEvent.AD_CLICKED);
        u1_2.j(this, 2001, 2002, interstitialCodes, TrackingEvent.LOAD_AD);
        u1_2.j(this, 2004, 2003, interstitialCodes, TrackingEvent.LOAD_AD_SUCCESS);
        u1_2.j(this, 2110, 2200, interstitialCodes, TrackingEvent.LOAD_AD_FAILED_WITH_REASON);
        u1_2.j(this, -1, 2213, interstitialCodes, TrackingEvent.LOAD_AD_NO_FILL);
        u1_2.j(this, 2100, 2201, interstitialCodes, TrackingEvent.SHOW_AD);
        u1_2.j(this, 2111, 2203, interstitialCodes, TrackingEvent.SHOW_AD_FAILED);
        u1_2.j(this, 2303, -1, interstitialCodes, TrackingEvent.AD_UNIT_CAPPED);
        u1_2.j(this, 2320, 2020, interstitialCodes, TrackingEvent.COLLECT_TOKEN);
        u1_2.j(this, 2321, -1, interstitialCodes, TrackingEvent.COLLECT_TOKENS_COMPLETED);
        u1_2.j(this, 2322, -1, interstitialCodes, TrackingEvent.COLLECT_TOKENS_FAILED);
        u1_2.j(this, 2021, 2021, interstitialCodes, TrackingEvent.INSTANCE_COLLECT_TOKEN_SUCCESS);
        u1_2.j(this, 2022, 2022, interstitialCodes, TrackingEvent.INSTANCE_COLLECT_TOKEN_FAILED);
        u1_2.j(this, 2023, 2023, interstitialCodes, TrackingEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        u1_2.j(this, 82010, 82010, interstitialCodes, TrackingEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        u1_2.j(this, 82011, 82011, interstitialCodes, TrackingEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        u1_2.j(this, 82040, 82040, interstitialCodes, TrackingEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        u1_2.j(this, 82041, 82041, interstitialCodes, TrackingEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        u1_2.j(this, 82050, 82050, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        u1_2.j(this, 82051, 82051, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        u1_2.j(this, 82060, 82060, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        u1_2.j(this, 82061, 82061, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        u1_2.j(this, 82070, 82070, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        u1_2.j(this, 82071, 82071, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        u1_2.j(this, 82074, 82074, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        u1_2.j(this, 82075, 82075, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        u1_2.j(this, 82073, 82073, interstitialCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        u1_2.j(this, 82072, 82072, interstitialCodes, TrackingEvent.TROUBLESHOOT_INTERNAL_ERROR);
        u1_2.j(this, 88000, 88000, interstitialCodes, TrackingEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        u1_2.j(this, 88001, 88001, interstitialCodes, TrackingEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        u1_2.j(this, 88002, 88002, interstitialCodes, TrackingEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        // Only a mediation code, so a provider-origin notification error is never sent for
        // interstitials.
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
        // Present but -1 for both origins, so INIT_SUCCESS is never sent for rewarded video.
        // containsKey still succeeds and the pair itself yields -1.
        rewardedCodes.put(TrackingEvent.INIT_SUCCESS, new EventCodePair(-1, -1));
        u1_2.j(this, -1, -1, rewardedCodes, TrackingEvent.INIT_FAILED);
        rewardedCodes.put(TrackingEvent.AD_VISIBLE, new EventCodePair(-1, 1206));
        rewardedCodes.put(TrackingEvent.AD_OPENED, new EventCodePair(-1, 1005));
        u1_2.j(this, -1, 1203, rewardedCodes, TrackingEvent.AD_CLOSED);
        u1_2.j(this, -1, 1204, rewardedCodes, TrackingEvent.AD_STARTED);
        rewardedCodes.put(TrackingEvent.AD_ENDED, new EventCodePair(-1, 1205));
        u1_2.j(this, -1, 1006, rewardedCodes, TrackingEvent.AD_CLICKED);
        u1_2.j(this, -1, 1010, rewardedCodes, TrackingEvent.AD_REWARDED);
        u1_2.j(this, 1111, 1207, rewardedCodes, TrackingEvent.AD_AVAILABILITY_CHANGED_TRUE);
        rewardedCodes.put(TrackingEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodePair(1112, 1208));
        rewardedCodes.put(TrackingEvent.LOAD_AD, new EventCodePair(1000, 1001));
        u1_2.j(this, 1003, 1002, rewardedCodes, TrackingEvent.LOAD_AD_SUCCESS);
        rewardedCodes.put(TrackingEvent.LOAD_AD_FAILED, new EventCodePair(-1, 1200));
        rewardedCodes.put(TrackingEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(1220, 1212));
        rewardedCodes.put(TrackingEvent.LOAD_AD_NO_FILL, new EventCodePair(-1, 1213));
        u1_2.j(this, 1100, 1201, rewardedCodes, TrackingEvent.SHOW_AD);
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
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(81073, 81073));
        u1_2.j(this, 81073, 81073, rewardedCodes, TrackingEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodePair(81001, 81001));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(81072, 81072));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodePair(88000, 88000));
        u1_2.j(this, 88001, 88001, rewardedCodes, TrackingEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        rewardedCodes.put(TrackingEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodePair(81318,81318));
        rewardedCodes.put(TrackingEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(81317,-1));

        // Handlers receive this only after both code maps are filled, so events they send find
        // their codes.
        this.placementHandler = new PlacementHandler(this);
        this.auctionHandler = new AuctionHandler(this);
        this.loadHandler = new LoadHandler(this);
        this.showHandler = new ShowHandler(this);
        this.reporter = new AdUnitEvents(this);
        this.troubleshooter = new Troubleshooter(this);
    }

    /**
     * The event is dropped entirely when no code is mapped. The timestamp comes from the caller,
     * not from the clock here.
     */
    public final void sendEvent(TrackingEvent eventId, HashMap<String, Object> data, long timestamp) {
        int code = getCode(eventId);
        if (-1 == code)
            // no code mapped for this ad unit and origin
            return;

        HashMap<String, Object> params = new HashMap<>();
        // Read once into a local, so a concurrent reset() nulling config cannot slip between the
        // check and the call. After reset, events still go out, just without config data.
        EventDataProvider cfg = config;
        if (cfg != null) {
            params.putAll(cfg.getEventData(eventId));
        }

        // Event data is merged after config data, so on a key clash the event's value wins. Null
        // or empty data sends the config data alone.
        if (data != null && !data.isEmpty()) { // override basic config data, put params from event
            params.putAll(data);
        }

        EventData event = new EventData(code, timestamp, new JSONObject(params));
        eventSender.logEvent(event);
    }

    // Returns the event code for the current ad unit and origin, or -1 if none is mapped
    private int getCode(TrackingEvent event) {
        // Only INTERSTITIAL and REWARDED_VIDEO have maps. Any other ad unit, OFFERWALL included,
        // always gets -1, so its events are never sent. Any exception, such as from a null pair
        // stored under a key, is printed and also yields -1.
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
     * Holds one code per origin, and -1 means no event for that origin. For example, rewarded
     * SESSION_CAPPED (-1, 1401) is sent only from PROVIDER, PLACEMENT_CAPPED (1400, -1) only from
     * MEDIATION, and INSTANCE_COLLECT_TOKEN_SUCCESS (1021, 1021) from both.
     */
    public final class EventCodePair {
        public final int mediationCode;
        public final int providerCode;

        public EventCodePair(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * Anything other than MEDIATION, null included, gets the provider code.
         */
        public final int getCodeFor(Origin origin) {
            return Origin.MEDIATION.equals(origin) ? mediationCode : providerCode;
        }
    }

    /**
     * Drops config and all handlers but keeps the code maps and eventSender, so sendEvent still
     * works. The handler fields are null afterwards and must not be used.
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
     * Selects which code of an EventCodePair is sent.
     */
    public enum Origin {
        MEDIATION, PROVIDER;
    }
}
