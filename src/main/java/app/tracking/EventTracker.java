package app.tracking;

/** Read before the unlock dialog's events are logged. */
public final class EventTracker {
    public static int state;
}
