/*
 * Sends a fulfillment-status change for one order id through the orders API, putting only the
 * status's JSON name into the update body.
 */
package app.orders.actions

import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

/** Updates an order's fulfillment status. */
class FulfillmentStatusUpdater(
    private val repository: OrdersRepository,
    private val fulfillmentStatus: FulfillmentStatus,
) : (String) -> Unit {
    override fun invoke(orderId: String) {
        val action = repository.ordersApi
        action.updateOrder(orderId, UpdateOrder(fulfillmentStatus = fulfillmentStatus.jsonName()))
    }
}
