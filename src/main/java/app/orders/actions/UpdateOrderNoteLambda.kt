/*
 * Sends the given order id an UpdateOrder built with only a note, through the orders API.
 */
package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder

class UpdateOrderNoteLambda(
    private val repository: OrdersRepository,
    private val newNote: String?
) : Function1<String, Unit> {

    override fun invoke(orderId: String) {
        // A null note becomes an empty string, so null still sends a note value.
        repository.ordersApi.updateOrder(
            orderId,
            UpdateOrder(
                note = newNote ?: ""
            )
        )
    }
}
