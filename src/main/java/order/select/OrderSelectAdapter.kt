package order.select

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.OrdersListItem

/**
 * The order picker's rows: each order of [controller] as an order row, checked when [filter] says it is picked. A tap
 * on a row hands the order's id to [toggleHandler]. Rows that the pager has not loaded yet show an empty order.
 */
class OrderSelectAdapter : RecyclerView.Adapter<OrderSelectAdapter.ViewHolder>() {

    var controller: PagedListController<Order, String>? = null

    var toggleHandler: ((String) -> Unit)? = null

    var filter: ((Any?) -> Any?)? = null

    private val placeholderOrder = Order.OrderFactory.create()

    override fun getItemCount(): Int = controller?.pager?.count() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = OrdersListItem(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(row, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = controller?.pager?.get(position) ?: placeholderOrder
        holder.row.bindOrder(order, false)
        holder.row.itemSelected = filter?.invoke(order) == true
    }

    class ViewHolder(val row: OrdersListItem, val adapter: OrderSelectAdapter) : RecyclerView.ViewHolder(row) {
        init {
            row.itemClickListener = AdapterItemSelectHandler(this)
        }
    }
}
