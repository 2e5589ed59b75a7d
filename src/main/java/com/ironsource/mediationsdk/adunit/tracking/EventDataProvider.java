/*
 * A single method returning the common data for one tracking event; each implementation decides
 * what goes into the map.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import java.util.Map;

/**
 * Supplies the data sent with every event of a tracker; the event's own data is merged over it.
 */
public interface EventDataProvider {
    Map<String, Object> getEventData(TrackingEvent event);
}
