/*
 * Maps view names of the order editor screen to integer ids. The fields are static but not final,
 * so they are read at run time instead of being inlined as constants, and any code can reassign
 * them.
 */
package app.order.editor;

public final class OrderEditorIds {

    /**
     * Every value in this class is distinct, but the numbers are not in declaration order, so look
     * ids up by field rather than computing them.
     */
    public static int view_order_editor_menu_remove_product = 2131364734;

    public static int view_order_editor_menu_remove_customer = 2131364733;

    public static int fragment_order_editor_content_constraint_layout = 2131362895;

    public static int fragment_order_editor_cell_customer = 2131362894;

    public static int fragment_order_editor_shipping_address_view = 2131362908;

    public static int fragment_order_editor_billing_address_view = 2131362892;

    public static int fragment_order_editor_add_customer_button = 2131362890;

    public static int view_order_editor_root_container = 2131364735;

    public static int fragment_order_editor_recycler_view_order_items = 2131362907;

    public static int fragment_order_editor_add_products_button = 2131362891;

    public static int fragment_order_editor_pickup_date_one_line_view = 2131362905;

    /**
     * The product and customer swipe containers have separate ids, here and below.
     */
    public static int fragment_order_editor_swipe_container_product = 2131362913;

    public static int fragment_order_editor_pickup_time_one_line_view = 2131362906;

    public static int fragment_order_editor_footer_frame_layout = 2131362901;

    public static int fragment_order_editor_payment_method_edit_text = 2131362904;

    public static int fragment_order_editor_tracking_number_one_line_view = 2131362915;

    public static int fragment_order_editor_shipping_method_edit_text = 2131362911;

    public static int fragment_order_editor_shipping_expanding_view = 2131362910;

    public static int fragment_order_editor_swipe_container_customer = 2131362912;

    public static int fragment_order_editor_delete_order_divider = 2131362899;

    public static int fragment_order_editor_shipping_cost_one_line_view = 2131362909;

    public static int fragment_order_editor_discount_one_line_view = 2131362900;

    public static int fragment_order_editor_taxes_one_line_view = 2131362914;

    public static int fragment_order_editor_custom_surcharges_recycler_view = 2131362897;

    public static int fragment_order_editor_handling_fee_one_line_view = 2131362902;

    public static int fragment_order_editor_payment_expanding_view = 2131362903;

    public static int fragment_order_editor_create_save_button = 2131362896;

    public static int fragment_order_editor_card_widget = 2131362893;

    public static int fragment_order_editor_delete_order_button = 2131362898;

    /**
     * A field with this same name exists in OrderEditorLayoutIds with a different value, so the
     * class qualifier decides which id is meant.
     */
    public static int view_order_editor_list_item_product = 2131364732;

    public static int item_customer_surcharge_divider = 2131363655;

    public static int item_customer_surcharge_price_input_view = 2131363656;

}
