/*
 * Re-exports five view ids of the order address screen from R under the same names. The fields are
 * mutable statics set when the class loads.
 */
package features.order.address;

import com.ionos.ecommerce.R;

public final class AddressIds {
    public static int fragment_order_address_button_widget_delete = R.id.fragment_order_address_button_widget_delete;
    public static int fragment_order_address_card_widget = R.id.fragment_order_address_card_widget;
    public static int fragment_order_address_edit_text_widget_phone = R.id.fragment_order_address_edit_text_widget_phone;
    public static int fragment_order_address_section = R.id.fragment_order_address_section;
    public static int fragment_order_address_section_header_widget_address_header =
            R.id.fragment_order_address_section_header_widget_address_header;
}
