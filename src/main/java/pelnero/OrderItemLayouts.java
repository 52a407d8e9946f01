/*
 * Integer constants named for the order item fragment and its option views.
 */
package pelnero;

public final class OrderItemLayouts {
    public static int fragment_order_item = 2131558588;
    public static int view_order_item_option = 2131558947;
    public static int view_order_item_option_selection = 2131558948;
}
