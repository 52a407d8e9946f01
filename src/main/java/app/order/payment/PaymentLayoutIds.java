/*
 * Holds one static, non-final int identifier for the payment info layout.
 */
package app.order.payment;

public final class PaymentLayoutIds {

    public static int fragment_order_payment_info = 0x7f0d00bd;
}
