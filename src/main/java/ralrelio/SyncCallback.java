/*
 * Serves two roles: as a Callback it casts each result to CartSyncEvent and posts it to the
 * AbandonedCartSync held in target; as a ListenerSet.Event its invoke does nothing.
 */
package ralrelio;

import app.callback.Callback;
import app.cart2.CartSyncEvent;

import java.util.List;

import androidx.media3.common.util.ListenerSet;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SyncCallback implements Callback, ListenerSet.Event {
    public final Object target;

    public SyncCallback(AbandonedCartSync target) {
        this.target = target;
    }

    /**
     * The EventTime argument is not stored; target keeps the list, while onResult casts target to
     * AbandonedCartSync.
     */
    public SyncCallback(AnalyticsListener.EventTime source, List items) {
        this.target = items;
    }

    @Override
    public void onResult(Object o) {
        CartSyncEvent event = (CartSyncEvent) o;
        ((AbandonedCartSync) target).post(event);
    }

    @Override
    public void invoke(Object o) {
        // No event is delivered to the listener.
    }
}
