package app.orders5;

import android.view.View;

import app.search.ButtonBinder;

import com.ecwid.android.data.orders.objects.Order;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectOrdersAdapter.SelectOrderViewHolder viewHolder;

    public final Order order;

    public ItemClickListener(SelectOrdersAdapter.SelectOrderViewHolder selectOrderViewHolder, Order order) {
        this.viewHolder = selectOrderViewHolder;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectOrdersAdapter.SelectOrderViewHolder selectOrderViewHolder = this.viewHolder;
        ButtonBinder.bind(selectOrderViewHolder.layout);
        // Reports the order captured when the row was bound, not one looked up at click time.
        selectOrderViewHolder.adapter.itemClickCallback.invoke(this.order);
    }
}
