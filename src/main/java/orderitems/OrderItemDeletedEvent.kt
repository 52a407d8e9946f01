package orderitems

import app.orders.mapping.OrderItem

/** Posted when [item] has been removed from the order being edited. */
data class OrderItemDeletedEvent(val item: OrderItem)
