// Stand-in for Firebase Remote Config (not served): there is no server, so fetchAndActivate completes at once
// with no remote values and every getter answers the in-app defaults (absent keys: false, 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private volatile Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The settings only pace fetches from the server, which does not exist here. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
    }

    /** Nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>();
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        // Only "true", in any case, gives true in this stub; Firebase also accepts 1, t, yes, y
        // and on.
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        // Non-numeric values throw here; Firebase gives 0.
        return value == null ? 0L : Long.parseLong(value.toString());
    }
}
