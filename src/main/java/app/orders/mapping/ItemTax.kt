package app.orders.mapping

/** One tax of an order line: its name, its rate, and the amounts it adds to the line and to shipping. */
data class ItemTax @JvmOverloads constructor(
    val name: String,
    val value: Double,
    val total: Double?,
    val taxOnDiscountedSubtotal: Double?,
    val taxOnShipping: Double?,
    val id: Long? = null,
    val orderItemId: Long? = null,
    val taxPercentage: Double? = null,
)
