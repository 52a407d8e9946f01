/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): makes
 * FirebaseRemoteConfigProvider a component of FirebaseApp, as the library's own registrar does. Firebase finds it
 * through a com.google.firebase.components meta-data entry of ComponentDiscoveryService in the manifest.
 */
package app.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseRemoteConfigProvider.class)
                        .factory(container -> new FirebaseRemoteConfigProvider())
                        .build());
    }
}
