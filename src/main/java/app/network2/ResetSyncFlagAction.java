/*
 * Rx action that sets CustomerSync's shared syncStarted flag back to false when it runs.
 */
package app.network2;

import io.reactivex.rxjava3.functions.Action;

public final class ResetSyncFlagAction implements Action {
    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        CustomerSync.syncStarted.set(false);
    }
}
