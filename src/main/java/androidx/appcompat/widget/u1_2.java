package androidx.appcompat.widget;

import com.ironsource.mediationsdk.adunit.tracking.AdUnitTracker;
import com.ironsource.mediationsdk.adunit.tracking.TrackingEvent;

import java.util.HashMap;

public final class u1_2 {

    /**
     * Maps event to the tracker's code pair (mediation, provider).
     */
    public static void j(AdUnitTracker tracker, int mediationCode, int providerCode,
                         HashMap<TrackingEvent, AdUnitTracker.EventCodePair> codes, TrackingEvent event) {
        codes.put(event, tracker.new EventCodePair(mediationCode, providerCode));
    }
}
