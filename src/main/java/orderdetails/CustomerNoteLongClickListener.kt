package orderdetails

/** Long press on the customer note: copies it. */
typealias CustomerNoteLongClickListener = app.order.details.CopyCommentLongClickListener
