package app.sort

/** The orders lists' sort (field and direction) under the name that the page loaders import. */
typealias SortSettings = app.orders.model.PageRequest
