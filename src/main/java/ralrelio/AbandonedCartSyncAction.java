/*
 * An Rx Action that, when run, logs that the abandoned cart sync is complete and posts a new
 * completion event through AbandonedCartSync.INSTANCE.
 */
package ralrelio;

import app.cart2.AbandonedCartSyncCompleteEvent;

import io.reactivex.rxjava3.functions.Action;

public final class AbandonedCartSyncAction implements Action {
    @Override
    public void run() {
        AbandonedCartSync.LOG.info("Sync abandoned cart complete");
        var event = new AbandonedCartSyncCompleteEvent();

        AbandonedCartSync.INSTANCE.post(event);
    }
}
