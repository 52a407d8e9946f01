/*
 * A callback that stores a loaded abandoned-cart event under its cart id in
 * AbandonedCartSync.pendingLoads, then posts it through the shared AbandonedCartSync instance.
 */
package ralrelio;

import app.prilera.AbandonedCartLoadedEvent;
import app.callback.Callback;

public final class CartEventConsumer implements Callback {
    public final String cartId;

    public CartEventConsumer(String cartId) {
        this.cartId = cartId;
    }

    @Override
    public void onResult(Object o) {
        AbandonedCartLoadedEvent event = (AbandonedCartLoadedEvent) o;
        AbandonedCartSync.pendingLoads.put(cartId, event);
        AbandonedCartSync.INSTANCE.post(event);
    }
}
