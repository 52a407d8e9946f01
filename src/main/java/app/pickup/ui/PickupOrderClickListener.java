/*
 * Handles a click on a pickup row's swipe menu: it calls the row's swipe layout, then passes the
 * row's order to its action callback when both are set.
 */
package app.pickup.ui;

import android.view.View;

import com.ecwid.android.data.orders.objects.Order;

public final class PickupOrderClickListener implements View.OnClickListener {
    public final PickupOrderViewHolder holder;

    public PickupOrderClickListener(final PickupOrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        PickupOrderViewHolder holder = this.holder;
        holder.swipeLayout.c(true, true);
        Order order = holder.order;
        // The order is null until the adapter first binds this holder.
        if (order != null) {
            OrderActionHandler orderCallback = holder.orderCallback;
            if (orderCallback != null) {
                orderCallback.invoke(order);
            }
        }
    }
}
