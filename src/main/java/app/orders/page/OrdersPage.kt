package app.orders.page

import app.paging.Page
import com.ecwid.android.data.orders.objects.Order

/**
 * One page of orders for a list: [orders] from [offset] for a request of [count] orders, with [totalCount] orders
 * in the whole result where it is known (null where it is not).
 */
data class OrdersPage(
    val offset: Int,
    val count: Int,
    val orders: List<Order>,
    val totalCount: Int?,
) : Page<Order> {
    override fun offset(): Int = offset

    override fun count(): Int = count

    override fun getData(): List<Order> = orders
}
