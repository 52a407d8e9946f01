/*
 * Filter screen state that carries a list of items.
 */
package app.orders.filter;

import java.util.ArrayList;

public final class ItemsState extends FilterOrdersState {
    public final ArrayList items;

    public ItemsState(ArrayList items) {
        this.items = items;
    }
}
