package pelnero

import app.orders.mapping.OrderItem

/**
 * Posted when the order item screen has built a new line for the order being edited.
 */
data class OrderItemAddRequest(val orderItem: OrderItem)
