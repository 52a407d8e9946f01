package orderdetails

/** Long press on the private note: hands the staff note on. */
typealias PrivateNoteLongClickListener = app.order.details.CopyTrackingNumberLongClickListener
