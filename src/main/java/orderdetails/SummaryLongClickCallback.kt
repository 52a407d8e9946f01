package orderdetails

/** Long press on the order summary: copies the summary under the label total. */
typealias SummaryLongClickCallback = app.order.details.OrderTotalCopyListener
