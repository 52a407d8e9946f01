/*
 * Creates an order with a blocking server call and returns the stored details of the new order.
 */
package app.orders.actions

import app.flags.createOrderBlocking
import com.ecwid.android.data.orders.api.network.objects.CreateStatus
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import orderevents.OrderDetails

class CreateOrderAction(private val repository: OrdersRepository, private val order: UpdateOrder) : Function0<OrderDetails> {
    override fun invoke(): OrderDetails {
        val api = repository.ordersApi
        val status: CreateStatus = api.createOrderBlocking(order)
        // The create call yields only a status with the id; fetchOrder downloads that order and
        // stores it before returning.
        return repository.fetchOrder(status.orderId)
    }

}
