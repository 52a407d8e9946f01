package orders

import orderevents.PagingFailureEvent
import org.greenrobot.eventbus.EventBus

/** Shipping the order [orderId] with its tracking number failed: the tracking number screen shows the error. */
class ShipOrderErrorHandler(private val orderId: String) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        EventBus.getDefault().post(PagingFailureEvent(orderId, error))
    }
}
