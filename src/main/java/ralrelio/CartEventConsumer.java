package ralrelio;

import app.prilera.RalreLioLoadedEvent;
import app.callback.Callback;

public final class CartEventConsumer implements Callback {
    public final String cartId;

    public CartEventConsumer(String cartId) {
        this.cartId = cartId;
    }

    @Override
    public void onResult(Object o) {
        RalreLioLoadedEvent event = (RalreLioLoadedEvent) o;
        // Stored before posting, so subscribers already find the event under cartId.
        RalreLioSync.pendingLoads.put(cartId, event);
        RalreLioSync.INSTANCE.post(event);
    }
}
