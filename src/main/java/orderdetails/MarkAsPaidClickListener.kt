package orderdetails

/** The mark-as-paid button: starts the order's payment job. */
typealias MarkAsPaidClickListener = app.order.details.LaunchOrderJobClickListener
