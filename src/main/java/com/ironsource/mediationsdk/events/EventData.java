/*
 * An immutable record built once per event. The getters return the stored values, and the JSON
 * object is the same reference each time, so a change made through one holder shows in all of
 * them.
 */
package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

/**
 * One event as logged: its code, when it happened and its parameters.
 */
public final class EventData {
    private final int eventId;
    private final long timestamp;
    private final JSONObject data;

    public EventData(int eventId, long timestamp, JSONObject data) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.data = data;
    }

    public int getEventId() { return eventId; }

    public long getTimestamp() { return timestamp; }

    public JSONObject getData() { return data; }
}
