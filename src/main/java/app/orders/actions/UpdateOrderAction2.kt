/*
 * Runs an order update through refreshOrderWithNetworkCheck: the UpdateOrderAction callback
 * receives the order id first, then the order is fetched from the server and stored.
 */
package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import orderevents.OrderDetails

class UpdateOrderAction2(
    private val repository: OrdersRepository,
    private val orderId: String,
    private val order: UpdateOrder
) : Function0<OrderDetails> {
    override fun invoke(): OrderDetails {
        return OrdersRepository.refreshOrderWithNetworkCheck(
            repository,
            orderId,
            UpdateOrderAction(repository, order)
        )
    }
}
