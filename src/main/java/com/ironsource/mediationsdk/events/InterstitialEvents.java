/*
 * Interstitial-side event manager built as a lazily created singleton. Its constructor sets the
 * event type, the numeric ad unit type and a short name. It registers a fixed list of event ids,
 * marks a few ids as important and ranks each event by a per-ad-unit counter. AdUnitTracker
 * selects it as the sender for every ad unit other than rewarded video and offerwall.
 */
package com.ironsource.mediationsdk.events;

import com.ironsource.mediationsdk.utils.AdUnitCounter;

public final class InterstitialEvents extends BaseEventsManager {

    public static InterstitialEvents instance;

    public final String empty = "";

    private InterstitialEvents() {
        eventType = "ironbeast";
        adUnitType = 2;
        adUnitName = "IS";
    }

    /**
     * The method is synchronized on the class, so concurrent first calls create a single instance,
     * and init runs once, right after construction.
     */
    public static synchronized InterstitialEvents getInstance() {
        if (instance == null) {
            instance = new InterstitialEvents();
            instance.init();
        }
        return instance;
    }

    @Override
    public final void loadEventIds() {
        // The list includes the interstitial LOAD_AD (2001, 2002) and LOAD_AD_SUCCESS (2004, 2003)
        // codes, plus the provider LOAD_AD_FAILED_WITH_REASON (2200) and LOAD_AD_NO_FILL (2213)
        // codes from AdUnitTracker's table.
        eventIds.add(2001);
        eventIds.add(2002);
        eventIds.add(2003);
        eventIds.add(2004);
        eventIds.add(2200);
        eventIds.add(2213);
        eventIds.add(2211);
        eventIds.add(2212);
        eventIds.add(3001);
        eventIds.add(3111);
        eventIds.add(3011);
        eventIds.add(3201);
        eventIds.add(3116);
        eventIds.add(3002);
        eventIds.add(3012);
        eventIds.add(3005);
        eventIds.add(3300);
        eventIds.add(3015);
        eventIds.add(3301);
        eventIds.add(3007);
        eventIds.add(3017);
        eventIds.add(3009);
    }

    @Override
    public final boolean isSpecialEvent(EventData event) {
        return false;
    }

    @Override
    public final String getExtra(int eventId) {
        // The same empty string is returned for every id.
        return empty;
    }

    @Override
    public final boolean isImportant(EventData event) {
        int eventId = event.getEventId();

        // Of these ids, 2204, 2004, 2005, 2301 and 2300 are AdUnitTracker's interstitial
        // AD_CLOSED, LOAD_AD_SUCCESS, AD_OPENED, AUCTION_SUCCESS and AUCTION_FAILED codes.
        return eventId == 2204 ||
                eventId == 2004 ||
                eventId == 2005 ||
                eventId == 2301 ||
                eventId == 2300 ||
                eventId == 3009;
    }

    @Override
    public final int getPriority(EventData event) {
        // Events that map to the banner ad unit use the banner counter, and all other events use
        // the interstitial counter.
        int eventType = BaseEventsManager.getAdUnitForEvent(event.getEventId());
        boolean isBanner = eventType == BaseEventsManager.EventAdUnit.BANNER.value;
        return AdUnitCounter.getInstance().getCount(isBanner ? EventAdUnit.BANNER.value : EventAdUnit.INTERSTITIAL.value);
    }
}
