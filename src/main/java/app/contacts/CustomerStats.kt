package app.contacts

import java.util.Date

/**
 * A customer's order statistics: how many orders, their total and average value, and the dates of
 * the first and the last one (null when there is none).
 */
data class CustomerStats @JvmOverloads constructor(
    val numberOfOrders: Int,
    val salesValue: Double = 0.0,
    val averageOrderValue: Double = 0.0,
    val firstOrderDate: Date? = null,
    val lastOrderDate: Date? = null
)
