/*
 * Subclasses call report to send an event through the tracker passed at construction. Each event
 * is stamped with the wall-clock time of the call, in milliseconds since the epoch. The tracker
 * stays the same for the reporter's whole life.
 */
package reporting;

import com.ironsource.mediationsdk.adunit.tracking.AdUnitTracker;
import com.ironsource.mediationsdk.adunit.tracking.TrackingEvent;

import java.util.HashMap;

/**
 * Base of the tracker's reporters: each sends its events through the tracker it was made for.
 */
public class BaseEventReporter {
    protected final AdUnitTracker tracker;

    public BaseEventReporter(AdUnitTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends the event now; data may be null.
     */
    protected final void report(TrackingEvent event, HashMap<String, Object> data) {
        tracker.sendEvent(event, data, System.currentTimeMillis());
    }
}
