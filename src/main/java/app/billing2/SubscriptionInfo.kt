/*
 * Describes one subscription purchase: its token, ids and a monthly or yearly period.
 */
package app.billing2

data class SubscriptionInfo(
    val purchaseToken: String,
    val subscriptionId: String,
    val packageName: String,
    val subscriptionPeriod: SubscriptionPeriod,
) {
    enum class SubscriptionPeriod {
        MONTH, YEAR
    }
}
