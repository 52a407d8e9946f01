package app.merchant

/** When a table rate applies: ranges of the order's weight, subtotal and discounted subtotal; null is open. */
data class TableRateConditions(
    val weightFrom: Double?,

    val weightTo: Double?,

    val subtotalFrom: Double?,

    val subtotalTo: Double?,

    val discountedSubtotalFrom: Double?,

    val discountedSubtotalTo: Double?
)
