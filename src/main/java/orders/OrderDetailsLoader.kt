/*
 * Fetches an order by id with OrdersRepository's retrying load and returns null when the loaded
 * order is empty.
 */
package orders

import app.orders.actions.OrdersRepository
import app.paging2.EntityRepository
import com.ecwid.android.data.orders.objects.Order
import orderevents.OrderDetails

class OrderDetailsLoader(key: String) : EntityRepository<Order, String>(key) {

    val repository = OrdersRepository()

    override suspend fun fetch(orderId: String): Order? {
        val loadOrderResult: OrderDetails = repository.loadOrderWithRetry(orderId, null)
        val order: Order = loadOrderResult.order
        // An empty order counts as not found, so callers get null rather than an empty Order.
        return if (!order.isEmpty()) {
            order
        } else {
            null
        }
    }

}
