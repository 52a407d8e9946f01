package melmevel.events

/** The selected products were put in a new order, given by [productIds]. */
data class ProductsSortedEvent(val productIds: List<Long>)
