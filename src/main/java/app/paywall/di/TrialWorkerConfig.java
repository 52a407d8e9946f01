/*
 * Holds what a paywall trial worker needs and derives the worker's name from the current store id.
 */
package app.paywall.di;

import android.content.Context;

import app.account2.StoreStateHolder;
import app.auth3.SyncController;
import text.StringFormatter;

public final class TrialWorkerConfig {
    public final Context context;
    public final SyncController store;
    public final TrialInfo trialInfo;

    public TrialWorkerConfig(Context context, SyncController syncController, TrialInfo trialInfo) {
        this.context = context;
        this.store = syncController;
        this.trialInfo = trialInfo;
    }

    public final String trialWorkerName() {
        this.store.getLastSync().getClass();
        // Prefix plus store id read from the shared StoreStateHolder rather than from store, e.g.
        // id 42 gives paywall_trial_worker_42, so each store gets a distinct name.
        return StringFormatter.concat("paywall_trial_worker_", String.valueOf(StoreStateHolder.INSTANCE.getStoreIdHolder().getStoreId().longValue()));
    }
}
