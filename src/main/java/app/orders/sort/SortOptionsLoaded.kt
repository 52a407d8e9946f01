package app.orders.sort

/** The sort sheet's rows, built for the sort order it opened with. */
data class SortOptionsLoaded(val items: List<Any>)
