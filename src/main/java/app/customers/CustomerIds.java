/*
 * Holds a fixed set of int identifiers for customer list rows, dividers and their text, and name,
 * email, contact and stats views, published as public static fields that other code reads by name.
 */
package app.customers;

public final class CustomerIds {
    public static int alphabetic_divider;
    public static int alphabetic_divider_text;
    public static int customer_item_content;
    public static int item_customer_list_view;
    public static int items_divider;
    public static int list_item_customer_email;
    public static int list_item_customer_forward_navigation;
    public static int list_item_customer_name;
    public static int view_new_customer_list_item_contact;
    public static int view_new_customer_list_item_name;
    public static int view_new_customer_list_item_stats;

    static {
        // Values are stored when the class first initializes; the fields are not final, so any
        // code can later overwrite them, and readers see whatever was last stored.
        CustomerIds.alphabetic_divider = 2131361903;
        CustomerIds.alphabetic_divider_text = 2131361904;
        CustomerIds.customer_item_content = 2131362131;
        CustomerIds.item_customer_list_view = 2131363654;
        CustomerIds.items_divider = 2131363750;
        CustomerIds.list_item_customer_email = 2131363870;
        CustomerIds.list_item_customer_forward_navigation = 2131363871;
        CustomerIds.list_item_customer_name = 2131363872;
        CustomerIds.view_new_customer_list_item_contact = 2131364705;
        CustomerIds.view_new_customer_list_item_name = 2131364706;
        CustomerIds.view_new_customer_list_item_stats = 2131364707;
    }
}
