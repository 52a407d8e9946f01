/*
 * Holds a SwipeRefreshDelegate and an initially empty LinkedHashMap from Integer keys to
 * fragments, which keeps its entries in insertion order.
 */
package app.order.address;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public final class ListenerRegistry {

    public final SwipeRefreshDelegate listener;
    public final LinkedHashMap<Integer, Fragment> entries;

    public ListenerRegistry(SwipeRefreshDelegate listener) {
        this.listener = listener;
        this.entries = new LinkedHashMap<>();
    }
}
