/*
 * A thin reader over one FirebaseRemoteConfig. Each getter returns the activated value for its
 * key, or false or 0 when the key has no value.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The activated remote config, read by key. */
public final class RemoteConfigSource {
    private final FirebaseRemoteConfig config;

    public RemoteConfigSource(FirebaseRemoteConfig config) {
        this.config = config;
    }

    public boolean getBoolean(String key) {
        return config.getBoolean(key);
    }

    public long getLong(String key) {
        return config.getLong(key);
    }
}
