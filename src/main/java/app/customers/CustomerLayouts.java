/*
 * Publishes three int layout identifiers for customer list items as mutable public static fields,
 * set once in the static initializer.
 */
package app.customers;

public final class CustomerLayouts {
    public static int customer_list_item;
    public static int view_customer_list_adapter_item;
    public static int view_new_customer_list_item;

    static {
        CustomerLayouts.customer_list_item = 2131558456;
        CustomerLayouts.view_customer_list_adapter_item = 2131558903;
        CustomerLayouts.view_new_customer_list_item = 2131558932;
    }
}
