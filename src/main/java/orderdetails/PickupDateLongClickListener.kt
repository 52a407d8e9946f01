package orderdetails

/** Long press on the pickup date: copies the order date. */
typealias PickupDateLongClickListener = app.order.details.CopyDateLongClickListener
