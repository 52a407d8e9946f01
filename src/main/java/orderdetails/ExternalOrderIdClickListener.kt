package orderdetails

/** The external order id: opens the marketplace order (kind 0). */
typealias ExternalOrderIdClickListener = app.order.details.AmazonOrderClickListener
