/*
 * A singleton holding four counters behind synchronized methods. An index outside 0 to 3 throws,
 * and this is why the events manager increments only for events that map to an ad unit.
 */
package com.ironsource.mediationsdk.utils;

/**
 * Process-wide count of logged events per ad unit, indexed by BaseEventsManager.EventAdUnit value.
 */
public final class AdUnitCounter {
    private static final AdUnitCounter instance = new AdUnitCounter();
    private final int[] counts = new int[4];

    public static AdUnitCounter getInstance() {
        return instance;
    }

    public synchronized int getCount(int adUnit) {
        return counts[adUnit];
    }

    public synchronized void increment(int adUnit) {
        counts[adUnit]++;
    }
}
