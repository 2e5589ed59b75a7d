/*
 * Like the other handlers, a reporter bound to one tracker with no extra behaviour.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import reporting.BaseEventReporter;

public final class LoadHandler extends BaseEventReporter {
    public LoadHandler(AdUnitTracker tracker) {
        super(tracker);
    }
}
