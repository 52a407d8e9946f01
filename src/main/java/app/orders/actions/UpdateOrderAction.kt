/*
 * Sends the fixed update payload to ordersApi.updateOrder for whichever order id each call
 * receives.
 */
package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder

internal class UpdateOrderAction(
    private val repository: OrdersRepository,
    private val update: UpdateOrder,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val ordersApi = repository.ordersApi
        ordersApi.updateOrder(p1, update)
    }
}
