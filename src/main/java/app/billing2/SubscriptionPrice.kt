/*
 * A price as a Long amount in micros with its currency.
 */
package app.billing2

import network.Currency

data class SubscriptionPrice(
    val amountMicros: Long,
    val currency: Currency,
) {
}
