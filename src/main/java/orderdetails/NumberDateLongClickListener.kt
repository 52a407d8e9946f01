package orderdetails

/** Long press on the number and date: copies the order id and creation time. */
typealias NumberDateLongClickListener = app.order.details.CopyOrderDetailsLongClickListener
