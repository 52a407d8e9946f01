/*
 * Count of abandoned orders and their total redeem sum, which may be null.
 */
package app.summary

data class AbandonedOrdersSummary(
    @JvmField val abandonedOrdersCount: Long,
    @JvmField val abandonedOrdersTotalRedeemSum: Double?
)
