/*
 * Optional from and to dates of a date filter; both default to null.
 */
package app.orders.filter

import java.util.Date

public data class FilterOrdersDateState(
    val fromDate: Date? = null,
    val toDate: Date? = null,
)
