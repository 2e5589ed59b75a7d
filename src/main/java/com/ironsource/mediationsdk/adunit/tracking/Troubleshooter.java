/*
 * A reporter for one tracker; all of its behaviour comes from the shared base reporter.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import reporting.BaseEventReporter;

public final class Troubleshooter extends BaseEventReporter {
    public Troubleshooter(AdUnitTracker tracker) {
        super(tracker);
    }
}
