package orderdetails

/** Long press on the shipping type: copies the shipping line. */
typealias ShippingTypeLongClickListener = app.order.details.CopyFormattedInfoLongClickListener
