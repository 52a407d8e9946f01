package app.orders.actions

import app.orders.mapping.OrderItem

/** The order line that the item screen edits, as [ProductBundleLoader] reads it. */
class OrderItemHolder(@JvmField val item: OrderItem)
