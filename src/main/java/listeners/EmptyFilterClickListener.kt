package listeners

/** The empty filtered list's "change filter": opens the filter screen (kind 0 of the filter listeners). */
typealias EmptyFilterClickListener = app.orders.filter.ProductActionClickListener
