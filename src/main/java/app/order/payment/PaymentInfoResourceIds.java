/*
 * Static int identifiers for the order payment info screen's sections, cells, card and buttons;
 * none of the fields is final, so their values can be reassigned at run time.
 */
package app.order.payment;

public final class PaymentInfoResourceIds {

    /**
     * Declaration order does not follow numeric order; each name has its own value.
     */
    public static int fragment_order_payment_info_section_primary = 0x7f0a0475;

    public static int fragment_order_payment_info_cell_payment_method_name = 0x7f0a0473;

    public static int fragment_order_payment_info_cell_external_transaction_id = 0x7f0a0472;

    public static int fragment_order_payment_info_section_billing_info = 0x7f0a0474;

    public static int fragment_order_payment_info_cell_billing_extra_fields = 0x7f0a0471;

    public static int fragment_order_payment_info_cell_billing_address = 0x7f0a0470;

    public static int fragment_order_payment_info_card_widget = 0x7f0a046f;

    public static int fragment_order_payment_info_button_widget_transaction_details = 0x7f0a046e;

    public static int fragment_order_payment_info_button_refund = 0x7f0a046d;
}
