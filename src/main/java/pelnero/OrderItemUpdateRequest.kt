package pelnero

import app.orders.mapping.OrderItem

/**
 * Posted when the order item screen has edited a line: the line as edited and as it was.
 */
data class OrderItemUpdateRequest(val updatedOrderItem: OrderItem, val initialOrderItem: OrderItem)
