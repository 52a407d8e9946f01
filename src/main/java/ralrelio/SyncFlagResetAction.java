/*
 * An Rx Action that sets AbandonedCartSync's shared syncRunning flag to false when run.
 */
package ralrelio;

import io.reactivex.rxjava3.functions.Action;

public final class SyncFlagResetAction implements Action {
    @Override
    public void run() {
        AbandonedCartSync.syncRunning.set(false);
    }
}
