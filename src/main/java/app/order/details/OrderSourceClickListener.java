/*
 * On a tap, reads the order source label from the presenter's view, sends an OrderSourceFactory
 * request through the modal navigator, and records an "order_source_tapped" event.
 */
package app.order.details;

import android.view.View;

import app.analytics.Analytics2;
import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.attribution.OrderSourceFactory;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import ui.orderdetails.OrderDetailsPresenter;

import kotlin.Pair;

public final class OrderSourceClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    public OrderSourceClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetailsView orderDetailsView = presenter.view;
        // The source comes from the view, so with no view attached nothing is sent or tracked.
        if (orderDetailsView != null) {
            String orderSource = orderDetailsView.getOrderSource();
            AnalyticsTracker.INSTANCE.getClass();
            // navigatorFor(MODAL) picks the modal navigator; the request carries the source string
            // read just above.
            AnalyticsTracker.navigatorFor(NavigatorType.MODAL).send(new OrderSourceFactory(orderSource));
            // An empty property array tracks the event with no extra properties.
            Pair[] pairArr = new Pair[0];
            Analytics2.trackGlobalEvent("order_source_tapped", pairArr);
        }
    }
}
