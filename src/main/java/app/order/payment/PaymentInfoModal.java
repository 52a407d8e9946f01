/*
 * Implements PaymentInfoModalController through AnalyticsTracker: showMessage opens a modal
 * navigator with the refund-order screen for the given order, and close dismisses the modal.
 */
package app.order.payment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.screens.RefundOrderScreenFactory;

public final class PaymentInfoModal implements PaymentInfoModalController {
    @Override
    public void showMessage(String orderId) {
        AnalyticsTracker.open(NavigatorType.MODAL).show(new RefundOrderScreenFactory(orderId));
    }

    @Override
    public void close() {
        AnalyticsTracker.closeModal();
    }
}
