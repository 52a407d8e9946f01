package customerorderslist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.OrdersListItem

/**
 * A customer's orders: one order row per order that [pagedListController] has loaded (reading a row near the
 * loaded window's end asks for the next page); a tap on a row goes to [onOrderClicked].
 */
class CustomerOrdersAdapter : RecyclerView.Adapter<CustomerOrdersAdapter.OrderViewHolder>() {

    var pagedListController: PagedListController<Order, *>? = null

    var onOrderClicked: ((Order) -> Unit)? = null

    override fun getItemCount(): Int = pagedListController?.pager?.count() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val item = OrdersListItem(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return OrderViewHolder(item)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = pagedListController?.pager?.get(position) ?: return
        holder.order = order
        holder.item.bindOrder(order, false)
    }

    inner class OrderViewHolder(val item: OrdersListItem) : RecyclerView.ViewHolder(item) {
        var order: Order? = null

        init {
            // The row's inner container takes the tap and hands it to the row's item listener.
            item.itemClickListener = { order?.let { onOrderClicked?.invoke(it) } }
        }
    }
}
