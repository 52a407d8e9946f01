/*
 * Fetches the subscription price through the shared Retrofit instance and maps it, yielding null
 * whenever any step throws.
 */
package subscriptionprice

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import pricing.SubscriptionPriceMapper

class SubscriptionPriceFetcher {

    suspend fun fetchSubscriptionPrice() = try {
        CallExecutor.executeCatching {
            RetrofitHolder.retrofit.create(SubscriptionPriceApi::class.java).getSubscriptionPrice()
        }.let(SubscriptionPriceMapper::map)
    } catch (e: Throwable) {
        null
    }
}
