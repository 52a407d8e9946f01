/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): one
 * named instance, holding defaults and active values on this device. There is no config server to fetch from, so a
 * fetch finds nothing new and the defaults stay in force.
 */
package app.remoteconfig;

import app.remoteconfig.values.ConfigValueStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigValueStore valueStore = new ConfigValueStore();
    public final Defaults defaultConfigs = new Defaults();
    public volatile RemoteConfigSettings settings;

    /** Activates what the last fetch brought: with no server, nothing, so the result is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public class Defaults {
        public Task<b_2> put(b_2 container) {
            valueStore.defaultsSource.setContainer(container);
            return Tasks.forResult(container);
        }
    }
}
