package pricing

import app.billing2.SubscriptionPrice
import com.ecwid.android.data.billing.price.model.SubscriptionPriceResponse
import network.Currency

/** Turns the server's price answer into a [SubscriptionPrice]; an unknown currency code keeps the default's format. */
object SubscriptionPriceMapper {
    fun map(response: SubscriptionPriceResponse): SubscriptionPrice {
        val default = Currency.getDefault()
        val currency = response.currencyCode
            ?.takeIf { it != default.currencyCode }
            ?.let { default.copy(currencyCode = it, prefix = "", suffix = " $it") }
            ?: default
        return SubscriptionPrice(response.amountMicros, currency)
    }
}
