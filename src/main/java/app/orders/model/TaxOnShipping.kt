/*
 * A tax applied to shipping: name, value and total, each nullable.
 */
package app.orders.model

data class TaxOnShipping(
    val name: String?,
    val value: Double?,
    val total: Double?
)
