package orderevents

import app.orders.model.OrderInvoice

/**
 * Event that's fired when the invoice of order [orderId] has been loaded.
 */
data class OrderLoadedEvent(val orderId: String, val invoice: OrderInvoice?)
