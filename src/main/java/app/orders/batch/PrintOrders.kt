package app.orders.batch

/** The invoices of the selected orders, one page each ([html]), are ready: the dialog prints them, or shares them as one PDF. */
data class PrintOrders(val html: String, val title: String, val share: Boolean) : ProgressEvent2()
