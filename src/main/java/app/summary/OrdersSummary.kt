package app.summary

/** Order counts per status bucket, as the store summary caches them in preferences. */
data class OrdersSummary(
    val ordersNew: Long,
    val ordersNotShipped: Long,
    val ordersNotPaid: Long,
    val ordersProcessing: Long,
    val ordersForPickup: Long,
    val ordersForTodayPickup: Long
)
