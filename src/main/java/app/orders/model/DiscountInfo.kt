/*
 * Holds an order discount's details, every field nullable.
 */
package app.orders.model

data class DiscountInfo(
    val value: Double?,
    val type: String?,
    val base: String?,
    val orderTotal: Double?,
    val description: String?
)
