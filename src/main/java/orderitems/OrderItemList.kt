package orderitems

import app.orders.mapping.OrderItem

/** The lines of a cart, as one value; a cart without lines holds an empty list, never null. */
data class OrderItemList(@JvmField val value: List<OrderItem>) {
    /** The lines, under the name that the list rows read. */
    val items: List<OrderItem>
        get() = value
}
