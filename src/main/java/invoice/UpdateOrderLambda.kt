/*
 * Defers an order update: invoking it gets a service from OrdersNetworkApi and sends the stored
 * UpdateOrder for the order id.
 */
package invoice

import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder

class UpdateOrderLambda(
    private val receiver: OrdersNetworkApi,
    private val orderId: String,
    private val order: UpdateOrder
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.createService().updateOrder(orderId, order)
    }
}
