/*
 * Builds every row of the list in code as a vertical LinearLayout, without layout files. Positions
 * 0 and 1 are fixed header rows, and each later position shows one order from the orders pager.
 * Each bind clears the recycled row and fills it again from state and orders as they are at that
 * moment, so changes to those fields only appear after the adapter is notified. The click handlers
 * read the callback fields when tapped, so swapping a callback takes effect at once.
 */
package app.ordercustomer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.FormatterRegistry
import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ionos.ecommerce.R

/**
 * The rows of the order's customer preview: the customer with the ways to reach them (row 0), the customer's order
 * count and total (row 1), then the customer's orders, each opening on a tap.
 */
class CustomerDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null state leaves row 0 empty, and row 1 then shows only the retry button.
     */
    var state: OrderCustomerPreviewState? = null
    /**
     * While orders is null, the list has just the two header rows.
     */
    var orders: PagedListController<Order, *>? = null

    /**
     * Every callback is optional. A null callback makes its tap do nothing.
     */
    var onCallClick: (() -> Unit)? = null
    var onEmailClick: (() -> Unit)? = null
    var onPreviewClick: (() -> Unit)? = null
    var onCopyClick: ((String) -> Unit)? = null
    var onMessageClick: (() -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null
    var onRefreshClick: (() -> Unit)? = null
    var onOrderClick: ((Order) -> Unit)? = null

    /**
     * A pager of five orders gives 2 + 5 = 7 items.
     */
    override fun getItemCount(): Int = HEADER_ROWS + (orders?.pager?.size() ?: 0)

    /**
     * Position 0 maps to CUSTOMER_ROW and position 1 to ORDERS_INFO_ROW. Every position from 2 on
     * maps to ORDER_ROW, whose value 2 cannot clash with either header type.
     */
    override fun getItemViewType(position: Int): Int = if (position < HEADER_ROWS) position else ORDER_ROW

    /**
     * viewType is ignored, so every holder starts as the same empty container, and binding decides
     * what it shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Converts 16 dp to pixels. At density 2.0 this gives 32 px of side padding and 16 px
            // at the top and bottom.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // A recycled row may still hold children and a click listener from a row of another type.
        // Without this clearing, an order row could keep the customer row's buttons or its tap.
        row.removeAllViews()
        row.setOnClickListener(null)
        when (getItemViewType(position)) {
            CUSTOMER_ROW -> bindCustomer(row)
            ORDERS_INFO_ROW -> bindOrdersInfo(row)
            else -> bindOrder(row, position - HEADER_ROWS)
        }
    }

    private fun bindCustomer(row: LinearLayout) {
        val state = state ?: return
        row.addView(text(row, state.customerName))
        row.addView(text(row, state.customerEmail))
        // Returning true consumes the long press, so it is not also handled as a tap.
        row.setOnLongClickListener {
            // The copied text is what the row shows: the name, then the contact line.
            onCopyClick?.invoke(listOfNotNull(state.customerName, state.customerEmail).joinToString("\n"))
            true
        }
        // The call, email and message buttons sit in a nested horizontal row aligned to the end.
        val actions = LinearLayout(row.context).apply { gravity = Gravity.END }
        actions.addView(button(row, R.string.contact_customer_call) { onCallClick?.invoke() })
        actions.addView(button(row, R.string.contact_customer_email) { onEmailClick?.invoke() })
        actions.addView(button(row, R.string.contact_customer_message) { onMessageClick?.invoke() })
        row.addView(actions)
        row.setOnClickListener { onPreviewClick?.invoke() }
    }

    private fun bindOrdersInfo(row: LinearLayout) {
        val info = state?.customerOrdersInfo
        // While the orders info is missing, the row has only a retry button and no row-wide tap.
        if (info == null) {
            row.addView(button(row, R.string.orders_progress_retry) { onRetryClick?.invoke() })
            return
        }
        // For example, 3 orders with a sum of 120 shows "3 · " followed by the currency
        // formatter's text for 120.
        row.addView(text(row, "${info.ordersCount} · ${FormatterRegistry.currencyFormatter.apply(info.ordersSum)}"))
        row.setOnClickListener { onRefreshClick?.invoke() }
    }

    private fun bindOrder(row: LinearLayout, index: Int) {
        // With no pager or no order at this index, the row stays blank and has no tap.
        val order = orders?.pager?.get(index) ?: return
        row.addView(text(row, "#${order.orderId}  ${FormatterRegistry.currencyFormatter.apply(order.total)}"))
        row.setOnClickListener { onOrderClick?.invoke(order) }
    }

    /**
     * A null value shows as empty text rather than the string "null".
     */
    private fun text(row: View, value: String?): TextView = TextView(row.context).apply { text = value.orEmpty() }

    private fun button(row: View, labelId: Int, onClick: () -> Unit): Button =
        Button(row.context).apply {
            setText(labelId)
            setOnClickListener { onClick() }
        }

    /**
     * HEADER_ROWS and ORDER_ROW are both 2 but serve different roles. One is a count of rows, the
     * other a view type, so change them separately.
     */
    private companion object {
        const val CUSTOMER_ROW = 0
        const val ORDERS_INFO_ROW = 1
        const val HEADER_ROWS = 2
        const val ORDER_ROW = 2
    }
}
