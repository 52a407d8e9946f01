/*
 * Declares a Retrofit POST endpoint returning the subscription price response for a store.
 */
package subscriptionprice

import com.ecwid.android.data.billing.price.model.SubscriptionPriceResponse
import retrofit2.Call
import retrofit2.http.POST as o_2

interface SubscriptionPriceApi {
    @o_2("subscriptionPriceInfo/{storeId}")
    fun getSubscriptionPrice(): Call<SubscriptionPriceResponse>
}
