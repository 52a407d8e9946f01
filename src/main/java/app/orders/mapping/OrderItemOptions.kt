package app.orders.mapping

/** The options chosen for an order line, in the order the order gives them. */
data class OrderItemOptions(val items: List<OrderItemOption>) {
    val options: List<OrderItemOption>
        get() = items
}
