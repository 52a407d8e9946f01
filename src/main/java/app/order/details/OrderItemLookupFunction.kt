/*
 * Handles a callback that carries an order item id. It looks for the matching item in the
 * presenter's current order. Depending on the result, it either asks the view to refresh the order
 * or launches a coroutine on the presenter's scope with the item's product id. A deleted item
 * stops the handling with no action.
 */
package app.order.details

import app.order.items.Item
import ui.orderdetails.ContactCreateSuspend
import ui.orderdetails.OrderDetailsPresenter
import kotlinx.coroutines.launch

class OrderItemLookupFunction(private val receiver: OrderDetailsPresenter) : (Any?) -> Unit {
    override fun invoke(objectId: Any?) {
        // The argument must be a Number, and null or any other type fails with an exception at
        // this cast.
        val orderItemId = (objectId as Number).toLong()
        var detailsOrderItem: Item? = null
        val ecOrder2 = receiver.order?.order
        if (ecOrder2 != null) {
            val iter = ecOrder2.items.iterator()
            while (iter.hasNext()) {
                val tmpOrderItem = iter.next()
                if (tmpOrderItem.id == orderItemId) {
                    detailsOrderItem = tmpOrderItem
                    break
                }
            }
        }
        var productId: Long? = null
        val isOrderItemWasDeleted = detailsOrderItem != null && detailsOrderItem.isDeleted
        if (isOrderItemWasDeleted) {
            return
        }
        if (detailsOrderItem != null) {
            productId = detailsOrderItem.productId
        }
        // Reached when no order is loaded, no item has the id, or the item has no product id; each
        // case falls back to a refresh.
        if (productId == null) {
            receiver.view?.refreshOrder()
        } else {
            // If the presenter's scope is null, nothing is launched.
            receiver.scope?.launch(block = ContactCreateSuspend(receiver, productId))
        }
    }
}
