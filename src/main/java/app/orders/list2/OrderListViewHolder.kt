/*
 * Holds one orders list row. bindOrder records the order and renders it, bolding rows whose id is
 * in OrdersModel.pendingOrderIds, and the item click listener reports the last bound order.
 */
package app.orders.list2

import androidx.recyclerview.widget.RecyclerView
import app.bindings.OrdersListItemBinding
import app.orders4.OrdersModel
import app.search.ButtonBinder
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.OrdersListItem

class OrderListViewHolder(
    binding: OrdersListItemBinding,
    val onOrderClick: (Order) -> Any?
) : RecyclerView.ViewHolder(binding.rootView) {
    val itemView: OrdersListItem = binding.ordersListItem
    var order: Order? = null

    init {
        // A click before any bindOrder call finds order null and skips onOrderClick.
        itemView.itemClickListener = {
            ButtonBinder.handleClick(itemView)
            order?.let(onOrderClick)
        }
    }

    fun bindOrder(order: Order) {
        this.order = order
        itemView.bindOrder(order, false)
        if (OrdersModel.pendingOrderIds.contains(order.orderId)) {
            itemView.applyBoldSpans()
        }
    }
}
