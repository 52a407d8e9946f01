package app.orders.sort

/** The sort sheet's rows after the merchant picked another sort order. */
data class SortOptionsChanged(val items: List<Any>)
