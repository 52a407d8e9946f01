package app.stats

/** The store's order counts per status, each over all orders but the sample ones. */
data class OrderCounts(
    val paid: Long,
    val awaitingPayment: Long,
    val incomplete: Long,
    val processing: Long,
    val shipped: Long,
    val cancelled: Long,
)
