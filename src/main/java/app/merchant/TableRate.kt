package app.merchant

/** One row of a shipping option's rate table: its conditions and what it charges; either may be absent. */
data class TableRate(
    val conditions: TableRateConditions?,

    val rate: TableRateDetails?
) {
    val shippingConditions: TableRateConditions?
        get() = conditions

    /** The charges, under the names that the stored row and the loader use. */
    val details: TableRateDetails?
        get() = rate

    val shippingRate: TableRateDetails?
        get() = rate
}
