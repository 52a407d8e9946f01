/*
 * Holds a handling fee's name, value and description, each nullable.
 */
package app.orders.model

data class HandlingFeeInfo(
    val name: String?,
    val value: Double?,
    val description: String?
)
