package selectionresults

/** A product (and [variationId], if one was chosen) was picked as an order item on the screen opened under [source]. */
data class OrderItemSelectedEvent(val productId: Long, val source: String?, val variationId: Long?)
