/*
 * Retrofit interface for creating and updating a store's USPS shipping options on the v3 profile
 * endpoints. Creation posts to the collection and update puts to one option. Each method returns
 * an unexecuted Call, so the caller chooses when and on which thread it runs.
 */
package app.shipping2

import com.ecwid.android.data.shippingmethods.api.network.objects.ShippingMethodCreationResponse
import com.ecwid.android.data.shippingmethods.api.network.objects.ShippingMethodUpdateResponse
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsCreationRequestData
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsUpdateRequestData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ShippingMethodApi {
    @POST("api/v3/{storeId}/profile/shippingOptions")
    fun createShippingOption(
        @Body uspsCreationData: UspsCreationRequestData,
    ): Call<ShippingMethodCreationResponse>

    /**
     * The option id is put into the URL path, while the update payload is sent as the request
     * body.
     */
    @PUT("api/v3/{storeId}/profile/shippingOptions/{optionId}")
    fun updateShippingOption(
        @Path("optionId") uspsShippingOptionId: String,
        @Body uspsUpdateData: UspsUpdateRequestData,
    ): Call<ShippingMethodUpdateResponse>
}
