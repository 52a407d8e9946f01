package app.summary

/**
 * The redeem sum may be null even when a count is present.
 */
data class AbandonedOrdersSummary(
    val abandonedOrdersCount: Long,
    val abandonedOrdersTotalRedeemSum: Double?
)
