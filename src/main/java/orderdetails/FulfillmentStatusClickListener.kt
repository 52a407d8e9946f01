package orderdetails

/** The fulfillment status row: opens the choice of fulfillment status (kind 0). */
typealias FulfillmentStatusClickListener = app.order.details.CartActionClickListener
