/*
 * Holds a lock and an insertion-ordered map from each enum feature to its class-name prefixes;
 * iterating the map follows the order in which entries were put in.
 */
package com.facebook.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK features and the class-name prefixes of each; the table is filled by its first user,
 * under lock.
 */
public final class FeatureManager {
    public static final Object lock = new Object();
    public static final Map<Feature, String[]> featureMapping = new LinkedHashMap<>();

    public enum Feature {
        AAM, CodelessEvents, CloudBridge, ErrorReport, AnrReport, PrivacyProtection, SuggestedEvents,
        RestrictiveDataFiltering, IntelligentIntegrity, ProtectedMode, MACARuleMatching, EventDeactivation,
        OnDeviceEventProcessing, IapLogging, Monitoring, Unknown
    }
}
