package orderfields

/** An extra field of an order (a title and its value), under the name that the order details import. */
typealias OrderInfoItem = app.orders.model.OrderExtraField
