package orders

import orderevents.OrderDetails
import orderevents.OrderFulfillmentStatusUpdated
import orderevents.OrderTrackingNumberUpdated
import org.greenrobot.eventbus.EventBus

/**
 * An order shipped together with its tracking number: the screens hear of the new number (from [screenName], typed or
 * scanned as [enteredByScanner] says) and, once the server answered with the order, of its new fulfillment status.
 */
class ShipOrderSuccessHandler(
    private val screenName: String,
    private val trackingNumber: String?,
    private val enteredByScanner: Boolean,
    private val orderId: String,
) : (OrderDetails?) -> Unit {
    override fun invoke(details: OrderDetails?) {
        EventBus.getDefault().post(OrderTrackingNumberUpdated(screenName, trackingNumber, enteredByScanner, orderId))
        details?.let { EventBus.getDefault().post(OrderFulfillmentStatusUpdated(it.order)) }
    }
}
