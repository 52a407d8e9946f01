package app.network2;

import io.reactivex.rxjava3.functions.Action;

import app.customers.sync.CustomersSyncCompleteEvent;

/**
 * Completion step. It posts CustomersSyncCompleteEvent first, then emits SyncFinished to update
 * listeners, then logs the finish.
 */
public final class SyncCustomersAction implements Action {
    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        CustomersSyncCompleteEvent event = new CustomersSyncCompleteEvent();
        CustomerSync.INSTANCE.getClass();
        CustomerSync.postEvent(event);
        CustomerSync.updatesEvents.tryEmit(SyncFinished.INSTANCE);
        CustomerSync.LOG.info("syncCustomers() -> finished");
    }
}
