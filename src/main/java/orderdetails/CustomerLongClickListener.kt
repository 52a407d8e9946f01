package orderdetails

/** Long press on the customer row: copies the customer's name, phone and email. */
typealias CustomerLongClickListener = app.order.details.CopyAllInfoLongClickListener
