/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): hands
 * out one client per name.
 */
package app.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfigProvider {
    private final Map<String, RemoteConfigClient> clients = new HashMap<>();

    public synchronized RemoteConfigClient get(String name) {
        RemoteConfigClient client = clients.get(name);
        if (client == null) {
            client = new RemoteConfigClient();
            clients.put(name, client);
        }
        return client;
    }
}
