package listeners

/** The filtered list's header of active filters: opens the filter screen (kind 0 of the filter listeners). */
typealias FiltersContainerClickListener = app.orders.filter.ProductActionClickListener
