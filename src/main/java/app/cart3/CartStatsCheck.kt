package app.cart3

import app.account.PreferencesProvider

internal class CartStatsCheck(
    private val repository: CartRepository,
    private val poster: (Any) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // The file that the stats store keeps them in.
        val prefs = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.ABANDONED_CARTS_SUMMARY)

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
