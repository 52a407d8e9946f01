/*
 * Maps names to fixed int identifiers grouped by the prefixes fragment_customer_details,
 * fragment_customer_info, fragment_customer_note, fragment_customer_orders, item_customer_contact
 * and menu_details; callers read the field for the identifier they need.
 */
package app.customer.ids;

public final class CustomerIds {
    /**
     * Fields are public static but not final, so any code can assign them at run time and every
     * later reader sees the new value; being non-constant, they are read at run time rather than
     * inlined into callers.
     */
    public static int fragment_customer_details_app_bar = 2131362516;
    public static int fragment_customer_details_collapsing_toolbar_layout = 2131362517;
    public static int fragment_customer_details_content_coordinator_layout = 2131362518;
    public static int fragment_customer_details_loader_overlay = 2131362519;
    public static int fragment_customer_details_name = 2131362520;
    public static int fragment_customer_details_plan_cell_plan_info_content = 2131362521;
    public static int fragment_customer_details_progress = 2131362522;
    public static int fragment_customer_details_sales = 2131362523;
    /**
     * Values rise in declaration order but are not all consecutive, so an identifier cannot be
     * derived from its neighbour by adding one; tab_layout is two above sales, not one.
     */
    public static int fragment_customer_details_tab_layout = 2131362525;
    public static int fragment_customer_details_view_pager = 2131362526;
    /**
     * The info group begins well above the last details value, so the two groups do not form one
     * contiguous range.
     */
    public static int fragment_customer_info_add_to_contacts_button = 2131362548;
    public static int fragment_customer_info_add_to_contacts_divider = 2131362549;
    public static int fragment_customer_info_add_to_contacts_group = 2131362550;
    public static int fragment_customer_info_call = 2131362551;
    public static int fragment_customer_info_contacts = 2131362552;
    public static int fragment_customer_info_contacts_vat_id = 2131362553;
    public static int fragment_customer_info_content = 2131362554;
    public static int fragment_customer_info_group = 2131362555;
    public static int fragment_customer_info_mail = 2131362556;
    public static int fragment_customer_info_marketing = 2131362557;
    public static int fragment_customer_info_message = 2131362558;
    public static int fragment_customer_info_note_divider = 2131362559;
    public static int fragment_customer_info_note_edit_text = 2131362560;
    public static int fragment_customer_info_note_footer = 2131362561;
    public static int fragment_customer_info_shipping_address = 2131362562;
    public static int fragment_customer_info_taxes = 2131362563;
    public static int fragment_customer_info_vat_id_divider = 2131362564;
    public static int fragment_customer_info_vat_id_group = 2131362565;
    public static int fragment_customer_note_edit_text = 2131362566;
    public static int fragment_customer_orders_recycler_view = 2131362567;
    /**
     * The contact item and menu entries sit in ranges of their own, again separated by gaps from
     * the groups above.
     */
    public static int item_customer_contact_note = 2131363651;
    public static int item_customer_contact_type = 2131363652;
    public static int item_customer_contact_value = 2131363653;
    public static int menu_details_item_edit = 2131363919;
    public static int menu_details_item_sharing = 2131363920;
}
