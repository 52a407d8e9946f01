/*
 * Stand-in for Firebase Performance Monitoring's registrar (com.google.firebase:firebase-perf, which no registry here
 * serves): makes Messages a component of FirebaseApp, as the library's own registrar does for its entry point. Firebase
 * finds it through a com.google.firebase.components meta-data entry of ComponentDiscoveryService in the manifest.
 */
package monitoring;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class MessagesRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(Messages.class)
                        .factory(container -> Messages.getInstance())
                        .build());
    }
}
