package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;
import ui.orderdetails.OrderDetailsPresenter$launchOrderJob$1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Starts the presenter's order job for the loaded order id.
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
            // A missing order or order id makes the tap a no-op.
            CharSequence charSequence = order != null ? order.orderId : null;
            if (charSequence != null) {
                // viewScope may be null; then no job is started and nothing else happens.
                ContextScope contextScope = presenter.viewScope;
                if (contextScope != null) {
                    BuildersKt.launch(contextScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderDetailsPresenter$launchOrderJob$1(presenter, (String) charSequence, null));
                }
            }
        }
    }
}
