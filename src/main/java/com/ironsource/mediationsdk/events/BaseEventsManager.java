/*
 * Subclasses supply the event ids and the rules for each event. logEvent appends each event under
 * this object's lock and bumps the process-wide counter for the event's ad unit. getEvents hands
 * back a copy, so readers never see events added later.
 */
package com.ironsource.mediationsdk.events;

import com.ironsource.mediationsdk.utils.AdUnitCounter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the events logged for its ad units, in order, and counts them per ad unit.
 */
public abstract class BaseEventsManager {
    protected String eventType;
    protected int adUnitType;
    protected String adUnitName;
    // Filled by loadEventIds(), which init() calls after the subclass constructor.
    protected final Set<Integer> eventIds = new HashSet<>();
    private final List<EventData> events = new ArrayList<>();

    protected void init() {
        loadEventIds();
    }

    public abstract void loadEventIds();

    public abstract boolean isSpecialEvent(EventData event);

    public abstract String getExtra(int eventId);

    public abstract boolean isImportant(EventData event);

    public abstract int getPriority(EventData event);

    public synchronized void logEvent(EventData event) {
        events.add(event);
        int adUnit = getAdUnitForEvent(event.getEventId());
        // Events that map to no ad unit are stored but not counted.
        if (adUnit != -1)
            AdUnitCounter.getInstance().increment(adUnit);
    }

    public synchronized List<EventData> getEvents() {
        // The copy is taken under the lock, so callers can iterate over it while events keep being
        // logged.
        return new ArrayList<>(events);
    }

    /**
     * 300-399 are offerwall codes; otherwise the thousands digit (of the code less 80000 for the
     * troubleshooting codes 81xxx-83xxx) is the EventAdUnit value: 1 rewarded, 2 interstitial,
     * 3 banner. Anything else belongs to no ad unit (-1).
     */
    public static int getAdUnitForEvent(int eventId) {
        // For example, 82101 becomes 2101, whose thousands digit 2 means interstitial. 350 is
        // offerwall, and 4500 gives 4, so it maps to -1.
        if (eventId >= 81000 && eventId < 84000)
            eventId -= 80000;
        if (eventId >= 300 && eventId < 400)
            return EventAdUnit.OFFERWALL.value;
        int thousands = eventId / 1000;
        return thousands >= 1 && thousands <= 3 ? thousands : -1;
    }

    public enum EventAdUnit {
        OFFERWALL(0), REWARDED_VIDEO(1), INTERSTITIAL(2), BANNER(3);

        public final int value;

        EventAdUnit(int value) {
            this.value = value;
        }
    }
}
