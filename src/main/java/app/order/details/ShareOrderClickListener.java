/*
 * On a tap, gathers the loaded order's customer phone, email and name through OrderFormatter. It
 * then sends a ContactCustomerScreen request with them and the order id through AnalyticsTracker.
 */
package app.order.details;

import android.view.View;

import app.api.AnalyticsTracker;
import app.delivery.OrderFormatter;
import app.screens.ContactCustomerScreen;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

public final class ShareOrderClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    public ShareOrderClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        if (orderDetails != null) {
            com.ecwid.android.data.orders.objects.Order order = orderDetails.getOrder();
            // Nothing is sent unless both the details and the order exist; the phone and name are
            // drawn from the order and the customer, while the email comes from the order alone.
            if (order != null) {
                OrderFormatter orderFormatter = OrderFormatter.INSTANCE;
                String customerPhone = OrderFormatter.INSTANCE.getCustomerPhone(order, orderDetails.getCustomer());
                String customerEmail = OrderFormatter.INSTANCE.getCustomerEmail(order);
                String customerName = OrderFormatter.INSTANCE.getCustomerName(order, orderDetails.getCustomer());
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                // The constructor takes phone, email, name and order id in that order, unlike the
                // name-first order used when the contact block is copied.
                ContactCustomerScreen shareRequest = new ContactCustomerScreen(customerPhone, customerEmail, customerName, order.orderId);
                analyticsTracker.getClass();
                AnalyticsTracker.send(shareRequest);
            }
        }
    }
}
