package orders

/** What a failed shipping of an order with its tracking number posts: the failure, for the tracking number screen. */
typealias ShipOrderErrorHandler = app.orders4.ErrorReporterC
