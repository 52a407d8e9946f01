/*
 * On a tap, opens the customer details modal for the loaded order and records a
 * "customer_details_opened" analytics event carrying the presenter's default order properties.
 */
package app.order.details;

import android.view.View;

import app.analytics.Analytics2;
import app.contacts.Customer;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import kotlin.Pair;

public final class CustomerDetailsClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    public CustomerDetailsClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        if (orderDetails != null) {
            com.ecwid.android.data.orders.objects.Order order = orderDetails.getOrder();
            CharSequence charSequence = order != null ? order.orderId : null;
            // orderId is read as a CharSequence and cast back to String for the router, so the
            // cast requires it to hold a String.
            if (charSequence != null) {
                Customer customer = orderDetails.getCustomer();
                // Without a customer object nothing opens and nothing is tracked.
                if (customer != null) {
                    long j = customer.getCustomerId();
                    // The modal gets the customer id and the order id; the third argument is
                    // passed as true.
                    presenter.modalRouter.openModal(j, (String) charSequence, true);
                    Pair[] pairArr = new Pair[1];
                    pairArr[0] = presenter.orderAnalytics.getDefaultAnalyticsProperties();
                    // Tracking follows the open, so only taps that opened the modal are counted.
                    Analytics2.trackGlobalEvent("customer_details_opened", pairArr);
                }
            }
        }
    }
}
