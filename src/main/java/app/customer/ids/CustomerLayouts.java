/*
 * Holds mutable static int identifiers, one per customer screen or item name, which callers read
 * when they need that identifier.
 */
package app.customer.ids;

public final class CustomerLayouts {
    public static int fragment_customer_details = 2131558534;
    public static int fragment_customer_info = 2131558536;
    public static int fragment_customer_note = 2131558537;
    public static int fragment_customer_orders = 2131558538;
    public static int item_customer_contact = 2131558712;
}
