package app.orders.sort

/** The sort sheet's rows, or null before they are built. */
data class SortOptionsState(val items: List<Any>?)
