// Stand-in for Firebase Remote Config (not served): the fetch settings and their builder. With no server
// to fetch from, the minimum fetch interval has nothing to pace.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        private long minimumFetchIntervalInSeconds;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            // The built settings keep no interval here, unlike Firebase's, which report it.
            return new FirebaseRemoteConfigSettings();
        }
    }
}
