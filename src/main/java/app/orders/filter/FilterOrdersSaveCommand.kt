/*
 * Command payload holding a filter name, which may be null.
 */
package app.orders.filter

public data class FilterOrdersSaveCommand(
    val filterName: String?,
)
