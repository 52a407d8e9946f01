/*
 * Delivers one synchronous contract result stored with its request code. run maps the code to a
 * key, then either hands the value to that key's callback or parks it in the registry for later.
 * It reads requestCodeToKey, keyToCallback and launchedKeys, and changes launchedKeys and the two
 * pending-result maps.
 */
package activity;

import androidx.activity.ComponentActivity$g;

import contracts.ResultContract;

import results.ResultCallback;
import results.ResultRegistry;

public final class ActivityResultDispatch implements Runnable {
    public final ComponentActivity$g registry;
    public final int requestCode;
    public final ResultContract.SyncResult result;

    public ActivityResultDispatch(ComponentActivity$g componentActivity$g, int i, ResultContract.SyncResult syncResult) {
        this.registry = componentActivity$g;
        this.requestCode = i;
        this.result = syncResult;
    }

    @Override
    public final void run() {
        ResultContract.SyncResult syncResult = this.result;
        ResultRegistry this_activityResultRegistry = this.registry;
        int i = this.requestCode;

        // An unknown request code ends the dispatch quietly; nothing is stored or delivered.
        String key = (String) this_activityResultRegistry.requestCodeToKey.get(i);
        if (key == null) {
            return;
        }
        ResultRegistry.Entry storedActivity = (ResultRegistry.Entry) this_activityResultRegistry.keyToCallback.get(key);

        ResultCallback callback = storedActivity != null ? storedActivity.callback : null;

        Object resultData = syncResult.value;

        // No registered callback yet: keep the result until one is registered
        if (callback == null) {
            this_activityResultRegistry.pendingResults.remove(key);
            this_activityResultRegistry.parsedPendingResults.put(key, resultData);
            return;
        }

        ResultCallback finalCallback = storedActivity.callback;
        // remove both tests and clears the launch mark, so a key gets at most one delivery per
        // launch, and a key never marked as launched drops the result.
        if (this_activityResultRegistry.launchedKeys.remove(key)) {
            finalCallback.onResult(resultData);
        }
    }
}
