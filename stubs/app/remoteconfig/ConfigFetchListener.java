/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): ends the
 * storing of defaults with an empty result.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

public class ConfigFetchListener implements SuccessContinuation<b_2, Void> {
    @Override
    public Task<Void> then(b_2 container) {
        return Tasks.forResult(null);
    }
}
