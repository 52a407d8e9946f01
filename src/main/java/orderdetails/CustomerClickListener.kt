package orderdetails

/** The customer row: opens the order's customer. */
typealias CustomerClickListener = app.order.details.CustomerDetailsClickListener
