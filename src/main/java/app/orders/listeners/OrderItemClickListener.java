/*
 * Click handler for one order row. On each click it reads the owning view's item-click callback
 * and passes it the row item's id.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderItemsView;

import app.orders.mapping.OrderItem;

import kotlin.jvm.functions.Function1;

public final class OrderItemClickListener implements View.OnClickListener {

    public final OrderItemsView view;
    public final OrderItem item;

    public OrderItemClickListener(OrderItemsView view, OrderItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Function1 onItemClick = this.view.onItemClick;
        if (onItemClick != null) {
            Long id = item.id;
            // A missing id is passed as 0, so the callback receives a long even for items that
            // have no id.
            onItemClick.invoke(id != null ? id.longValue() : 0L);
        }
    }
}
