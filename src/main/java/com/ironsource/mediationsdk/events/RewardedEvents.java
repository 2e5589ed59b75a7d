/*
 * Rewarded-side event manager built as a lazily created singleton, chosen by AdUnitTracker for
 * REWARDED_VIDEO and OFFERWALL trackers. It registers its event ids and flags important and
 * special events. It ranks each event by the offerwall or rewarded-video counter.
 */
package com.ironsource.mediationsdk.events;

import com.ironsource.mediationsdk.utils.AdUnitCounter;

public final class RewardedEvents extends BaseEventsManager {
    public final String empty = "";
    public static RewardedEvents instance;

    private RewardedEvents() {
        eventType = "outcome";
        adUnitType = 3;
        adUnitName = "RV";
    }

    /**
     * Creation is lazy and locked on the class, as in the interstitial singleton, and init runs
     * once.
     */
    public static synchronized RewardedEvents getInstance() {
        if (instance == null) {
            instance = new RewardedEvents();
            instance.init();
        }
        return instance;
    }

    @Override
    public final void loadEventIds() {
        // The list includes AdUnitTracker's rewarded LOAD_AD, LOAD_AD_SUCCESS, LOAD_AD_FAILED,
        // SHOW_AD_CHANCE, LOAD_AD_FAILED_WITH_REASON and LOAD_AD_NO_FILL codes.
        eventIds.add(1000);
        eventIds.add(1001);
        eventIds.add(1002);
        eventIds.add(1003);
        eventIds.add(1200);
        eventIds.add(1209);
        eventIds.add(1210);
        eventIds.add(1211);
        eventIds.add(1212);
        eventIds.add(1213);
        eventIds.add(1220);
    }

    @Override
    public final boolean isSpecialEvent(EventData event) {
        int eventId = event.getEventId();
        // Only id 305 counts as special, and it is also in the important list below.
        return eventId == 305;
    }

    @Override
    public final String getExtra(int eventId) {
        return eventId == 15 || (eventId >= 300 && eventId < 400) ? empty : "";
    }

    @Override
    public final boolean isImportant(EventData event) {
        int eventId = event.getEventId();

        // Of these ids, 1003, 1005, 1203, 1010, 1301 and 1302 are AdUnitTracker's rewarded
        // LOAD_AD_SUCCESS, AD_OPENED, AD_CLOSED, AD_REWARDED, AUCTION_FAILED and AUCTION_SUCCESS
        // codes.
        return eventId == 14 ||
                eventId == 514 ||
                eventId == 305 ||
                eventId == 1003 ||
                eventId == 1005 ||
                eventId == 1203 ||
                eventId == 1010 ||
                eventId == 1301 ||
                eventId == 1302;
    }

    @Override
    public final int getPriority(EventData event) {
        // Offerwall events use the offerwall counter, and every other event, rewarded video
        // included, uses the rewarded-video counter.
        boolean isOW = BaseEventsManager.getAdUnitForEvent(event.getEventId()) == BaseEventsManager.EventAdUnit.OFFERWALL.value;

        return AdUnitCounter.getInstance().getCount(isOW ? EventAdUnit.OFFERWALL.value : EventAdUnit.REWARDED_VIDEO.value);
    }
}
