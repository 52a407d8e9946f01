/*
 * Given an order id, calls the orders API's updateOrder with the UpdateOrder form supplied at
 * construction.
 */
package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder

class UpdateOrderLambda(
    private val repository: OrdersRepository,
    private val order: UpdateOrder
) : Function1<String, Unit> {

    override fun invoke(orderId: String) {
        repository.ordersApi.updateOrder(orderId, order)
    }
}
