/*
 * Contract for showing an order's payment message and closing it.
 */
package app.order.payment;

public interface PaymentInfoModalController {
    void showMessage(String orderId);
    void close();
}
