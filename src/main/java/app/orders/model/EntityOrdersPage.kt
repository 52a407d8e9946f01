package app.orders.model

import app.paging.Page
import com.ecwid.android.data.orders.objects.Order

/**
 * A paginated list of orders with pagination metadata.
 * @property orders The list of orders for this page
 * @property pageSize Maximum number of orders per page
 * @property offset The starting position of this page in the overall dataset
 */
data class EntityOrdersPage(
    val offset: Int,
    val pageSize: Int,
    val orders: ArrayList<Order>
): Page<Order> {

    override fun isLastPage(): Boolean {
        return orders.size < pageSize
    }

    override fun offset(): Int {
        return offset
    }

    override fun count(): Int {
        return pageSize
    }

    override fun getData(): List<Order> {
        // Returns the backing ArrayList itself, not a copy, so later changes to orders are visible
        // to callers.
        return orders
    }

    override fun size(): Int {
        return orders.size
    }
}
