package orderdetails

/** The payment status row: opens the choice of payment status (kind 0). */
typealias PaymentStatusClickListener = app.order.details.OrderInquirerClickListener
