/*
 * Lazily creates one shared FirebaseAnalytics object from the application context. A volatile
 * field with double-checked locking on a private lock makes concurrent first callers build it only
 * once, and getInstance simply forwards to getAnalytics.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import platform.AppInstance;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock;

    static {
        lock = new Object();
    }

    public static final FirebaseAnalytics getAnalytics() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    AppInstance app = AppInstance.getInstance();
                    // The app object is made ready before its applicationContext is read to build
                    // the analytics object.
                    app.ensureReady();
                    instance = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }

        FirebaseAnalytics instance = AnalyticsHolder.instance;
        Intrinsics.checkNotNull(instance);
        return instance;
    }

    public static FirebaseAnalytics getInstance() {
        return getAnalytics();
    }
}
