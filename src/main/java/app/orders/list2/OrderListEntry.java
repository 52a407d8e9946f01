/*
 * Contract for order list rows: whether one expands, and its filter type.
 */
package app.orders.list2;

public interface OrderListEntry {
    boolean isExpandable();

    OrdersFilterType getType();
}
