package app.order.address;

import java.util.LinkedHashMap;

/**
 * Entries start empty and keep insertion order because they live in a LinkedHashMap.
 */
public final class ListenerRegistry {

    public final SwipeRefreshDelegate listener;
    public final LinkedHashMap entries;

    public ListenerRegistry(SwipeRefreshDelegate listener) {
        this.listener = listener;
        this.entries = new LinkedHashMap();
    }
}
