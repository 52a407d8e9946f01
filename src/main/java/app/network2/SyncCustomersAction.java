package app.network2;

import io.reactivex.rxjava3.functions.Action;

import customers.CustomersSyncedEvent;

/**
 * Completion step. It posts CustomersSyncedEvent first, then emits SyncFinished to update
 * listeners, then logs the finish.
 */
public final class SyncCustomersAction implements Action {
    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        CustomersSyncedEvent event = new CustomersSyncedEvent();
        CustomerSync.INSTANCE.getClass();
        CustomerSync.postEvent(event);
        CustomerSync.updatesEvents.tryEmit(SyncFinished.INSTANCE);
        CustomerSync.LOG.info("syncCustomers() -> finished");
    }
}
