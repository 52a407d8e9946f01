/*
 * On long press, passes the loaded order's private admin notes to the presenter's
 * logAnalyticsEvent, provided the details, the order and the notes are all non-null.
 */
package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

public final class CopyTrackingNumberLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyTrackingNumberLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        // If the details, the order or the notes are missing, the press does nothing, yet it is
        // still consumed by returning true.
        if (orderDetails != null) {
            com.ecwid.android.data.orders.objects.Order order = orderDetails.getOrder();
            if (order != null) {
                String str = order.privateAdminNotes;
                if (str != null) {
                    presenter.logAnalyticsEvent(str);
                }
            }
        }
        return true;
    }
}
