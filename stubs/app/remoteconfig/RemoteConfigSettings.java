/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): the
 * settings of a fetch.
 */
package app.remoteconfig;

public class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** Twelve hours, until set. */
        public long minimumFetchIntervalInSeconds = 43200L;

        /** How old fetched values may be before a fetch asks the server again. */
        public Builder setCacheTtlSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }
    }
}
