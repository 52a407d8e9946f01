package orderevents

import app.orders.mapping.OrderItemState
import app.orders.mapping.OrderLabel

/**
 * Event that's fired when the option [selection] of an order item was set; [state] is the item's state after it.
 */
data class OrderStatusChangedEvent(val state: OrderItemState, val selection: OrderLabel)
