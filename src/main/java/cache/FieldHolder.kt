package cache

import app.orders.mapping.OrderItem

/** What the order item editor keeps under its result key: the item being edited, or null. */
class FieldHolder {
    @JvmField
    var orderItem: OrderItem? = null
}
