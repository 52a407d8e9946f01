package app.cart3

internal class CartStatsCheck(
    private val repository: CartRepository,
    private val poster: (Any) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val prefs = repository.statsStore.prefs

        // Post the stats only when both values have been stored
        val containsStats = prefs.contains("abandoned_carts_count")
                && prefs.contains("abandoned_carts_recovered_revenue")

        if (containsStats) {
            // getStats is called only after both keys are found. If either key is missing, nothing
            // is posted.
            val stats = repository.statsStore.getStats()
            poster.invoke(stats)
        }
    }
}
