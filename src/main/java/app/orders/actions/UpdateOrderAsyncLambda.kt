/*
 * Hands refreshOrderWithNetworkCheck the repository, the order id and an UpdateOrderLambda that
 * wraps the form, and returns its nullable OrderDetails.
 */
package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import orderevents.OrderDetails

class UpdateOrderAsyncLambda(
    private val repository: OrdersRepository,
    private val newOrderId: String,
    private val form: UpdateOrder
) : Function0<OrderDetails?> {

    override fun invoke(): OrderDetails? {
        return OrdersRepository.refreshOrderWithNetworkCheck(repository, newOrderId, UpdateOrderLambda(repository, form))
    }
}
