/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): one
 * source of values, the active configs or the defaults.
 */
package app.remoteconfig.values;

import com.google.firebase.remoteconfig.internal.b_2;

public class ConfigSource {
    private volatile b_2 container;

    /** The container that this source holds, or null before one is put. */
    public b_2 getContainer() {
        return container;
    }

    public void setContainer(b_2 container) {
        this.container = container;
    }
}
