package orderdetails

/** Long press on the shipping address: opens the shipping person's contact menu. */
typealias AddressLongClickListener = app.order.details.ContactMenuLongClickListener
