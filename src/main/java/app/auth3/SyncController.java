/*
 * Contract to start a sync and query whether it runs, its status and its last sync.
 */
package app.auth3;

import app.account2.StoreStateHolder;

public interface SyncController {
    boolean isSyncing();

    StoreStateHolder.StoreNameHolder getSyncStatus();

    void sync();

    StoreStateHolder.StoreIdHolder getLastSync();
}
