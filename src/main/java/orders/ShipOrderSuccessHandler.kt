package orders

/** What an order shipped with its tracking number hands on: the order's details and the tracking number update. */
typealias ShipOrderSuccessHandler = app.orders4.OrderEventPosterB
