package app.orders4

import orderevents.OrderStatusChangedEvent

/** Posts the change of an order item's option to the order's subscribers (the item screen listens for it). */
class OrderStatusEventPoster : (OrderStatusChangedEvent) -> Unit {
    override fun invoke(event: OrderStatusChangedEvent) {
        OrdersModel.post(event)
    }
}
