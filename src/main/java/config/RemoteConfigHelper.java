/*
 * Static switches over remote config; the two server choices are fixed at true.
 */
package config;

import remoteconfig.RemoteConfigSource;

/** Java's view of the remote config that the splash screen sets up (adconfig.AdManager). */
public class RemoteConfigHelper {
    /**
     * Set only once remoteConfig holds a source, since flag reads it whenever ready is true.
     */
    public static boolean ready;
    public static RemoteConfigSource remoteConfig;

    /** Every theme is served from the main hosts. */
    public static boolean useMainServer() {
        return true;
    }

    public static boolean useMainDomain() {
        return useMainServer();
    }

    /** Native ads inside the home rows. */
    public static boolean isNativeListEnabled() {
        return flag("native_list_new");
    }

    /** Rewarded ads for unlocking a theme; off, each Watch click counts directly. */
    public static boolean isRewardAdEnabled() {
        return flag("reward_ad_new");
    }

    /**
     * Short-circuit: until ready is true every flag is false and remoteConfig is never touched.
     */
    static boolean flag(String key) {
        return ready && remoteConfig.getBoolean(key);
    }
}
