/*
 * Integer id constants named for the order item fragment's widgets and for the option and
 * option-selection views. The fields are static but not final, so they are not compile-time
 * constants and are read at runtime wherever they are used.
 */
package pelnero;

public final class OrderItemIds {
    public static int fragment_order_item_button_widget_remove = 2131362916;
    public static int fragment_order_item_card_widget = 2131362917;
    public static int fragment_order_item_decimal_edit_text_widget_custom_item_price = 2131362918;
    public static int fragment_order_item_decimal_edit_text_widget_price = 2131362919;
    public static int fragment_order_item_edit_text_widget_custom_item_name = 2131362920;
    public static int fragment_order_item_horizontal_space_options_top = 2131362921;
    public static int fragment_order_item_linear_layout_options = 2131362922;
    public static int fragment_order_item_long_edit_text_widget_quantity = 2131362923;
    public static int fragment_order_item_order_item_product_view = 2131362924;

    /**
     * Names from here on carry the view_order_item_option prefix and take a separate block of
     * values from the fragment entries above.
     */
    public static int view_order_item_option_section_header_widget = 2131364736;
    public static int view_order_item_option_selection_check_box = 2131364737;
    public static int view_order_item_option_selection_edit_text_widget_name = 2131364738;
    public static int view_order_item_option_selection_edit_text_widget_price_modifier = 2131364739;
    public static int view_order_item_option_selection_horizontal_divider = 2131364740;
    public static int view_order_item_option_selections_linear_layout = 2131364741;
}
