/*
 * Long-press handler for one order row. It passes the whole item, not just its id, to the owning
 * view's long-click callback, which is read again on each press.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderItemsView;

import app.orders.mapping.OrderItem;

import kotlin.jvm.functions.Function1;

public final class OrderItemLongClickListener implements View.OnLongClickListener{

    public final OrderItem item;
    public final OrderItemsView view;

    public OrderItemLongClickListener(OrderItemsView view, OrderItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        Function1 onItemLongClick = this.view.onItemLongClick;
        if (onItemLongClick != null) onItemLongClick.invoke(item);
        // Returns true to consume the press even when no callback is set, so no plain click
        // follows it.
        return true;
    }
}
