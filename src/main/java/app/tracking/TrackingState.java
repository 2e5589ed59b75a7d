package app.tracking;

/** Read before the reward task's watch events are logged. */
public final class TrackingState {
    public static int level;
}
