/*
 * A process-wide singleton. initialize must run before getInstance, which otherwise throws
 * IllegalStateException, and a second initialize replaces the instance. Only the application
 * context is kept, so an activity passed to initialize is not retained.
 */
package platform;

import android.content.Context;

/** The running app as the analytics holder needs it: its application context, set at start. */
public final class AppInstance {
    private static AppInstance instance;
    public final Context applicationContext;

    private AppInstance(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static void initialize(Context context) {
        instance = new AppInstance(context.getApplicationContext());
    }

    public static AppInstance getInstance() {
        AppInstance app = instance;
        if (app == null) {
            throw new IllegalStateException("AppInstance is not initialized");
        }
        return app;
    }

    /**
     * Throws only when getApplicationContext returned null at initialize.
     */
    public void ensureReady() {
        if (applicationContext == null) {
            throw new IllegalStateException("AppInstance has no context");
        }
    }
}
