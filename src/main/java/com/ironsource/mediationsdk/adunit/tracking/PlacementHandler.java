/*
 * A reporter for one tracker; all of its behaviour comes from the shared base reporter.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import reporting.BaseEventReporter;

public final class PlacementHandler extends BaseEventReporter {
    public PlacementHandler(AdUnitTracker tracker) {
        super(tracker);
    }
}
