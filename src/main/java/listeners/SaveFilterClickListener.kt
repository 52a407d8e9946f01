package listeners

/** The filtered list's save button: opens the dialog that names and saves the filter (kind 0 of the click handler). */
typealias SaveFilterClickListener = app.orders.filter.ClickHandler
