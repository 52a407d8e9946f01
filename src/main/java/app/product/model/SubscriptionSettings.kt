/*
 * Every field has a default, so SubscriptionSettings() gives null flags and an empty recurring
 * list.
 */
package app.product.model

data class SubscriptionSettings(
    val subscriptionAllowed: Boolean? = null,
    val oneTimePurchaseAllowed: Boolean? = null,
    @JvmField val recurringChargeSettings: List<RecurringChargeSettings> = emptyList()
)
