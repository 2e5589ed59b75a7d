/*
 * A named event reporter that passes its tracker to the shared base reporter and adds nothing of
 * its own.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import reporting.BaseEventReporter;

public final class AuctionHandler extends BaseEventReporter {
    public AuctionHandler(AdUnitTracker tracker) {
        super(tracker);
    }
}
