/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): applies
 * fetch settings to a client.
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

public class ConfigFetcher implements Callable<Void> {
    private final RemoteConfigClient client;
    private final RemoteConfigSettings settings;

    public ConfigFetcher(RemoteConfigClient client, RemoteConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
