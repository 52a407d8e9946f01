package ralrelio;

import app.cart2.RalreLioSyncCompleteEvent;

import io.reactivex.rxjava3.functions.Action;

public final class RalreLioSyncAction implements Action {
    @Override
    public void run() {
        RalreLioSync.LOG.info("Sync abandoned cart complete");
        // A new event instance is created and posted on every run.
        var event = new RalreLioSyncCompleteEvent();

        RalreLioSync.INSTANCE.post(event);
    }
}
