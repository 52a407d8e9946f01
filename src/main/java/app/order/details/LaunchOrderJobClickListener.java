/*
 * On a tap, asks the presenter to mark the loaded order as paid using its order id, but only while
 * the presenter has a view scope.
 */
package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import kotlinx.coroutines.internal.ContextScope;

/**
 * Mark as paid: has the presenter mark the loaded order paid.
 */
public final class LaunchOrderJobClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    public LaunchOrderJobClickListener(OrderDetailsFragment orderDetailsFragment) {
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
            // A missing order or order id makes the tap do nothing, with no message shown.
            if (charSequence != null) {
                // viewScope is null once the screen is detached; then nothing happens.
                ContextScope contextScope = presenter.viewScope;
                if (contextScope != null) {
                    // The cast to String requires orderId to hold a String.
                    presenter.markAsPaid((String) charSequence);
                }
            }
        }
    }
}
