/*
 * Like the other handlers, a reporter bound to one tracker with no extra behaviour.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import reporting.BaseEventReporter;

public final class ShowHandler extends BaseEventReporter {
    public ShowHandler(AdUnitTracker tracker) {
        super(tracker);
    }
}
