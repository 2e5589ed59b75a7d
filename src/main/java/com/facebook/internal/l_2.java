package com.facebook.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK features and the class-name prefixes of each; the table is filled by its first user,
 * under the lock a.
 */
public final class l_2 {
    public static final Object a = new Object();
    public static final Map<b, String[]> b_3 = new LinkedHashMap<>();

    public enum b {
        AAM, CodelessEvents, CloudBridge, ErrorReport, AnrReport, PrivacyProtection, SuggestedEvents,
        RestrictiveDataFiltering, IntelligentIntegrity, ProtectedMode, MACARuleMatching, EventDeactivation,
        OnDeviceEventProcessing, IapLogging, Monitoring, Unknown
    }
}
