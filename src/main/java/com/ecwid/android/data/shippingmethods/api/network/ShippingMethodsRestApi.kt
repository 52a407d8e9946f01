/*
 * Declares two blocking Retrofit calls that manage a USPS shipping option in the store profile.
 * The POST creates an option from UspsCreationRequestData, and the PUT sends UspsUpdateRequestData
 * for an existing option named by its id. Both carry the store id in the path and the token as a
 * query parameter.
 */
package com.ecwid.android.data.shippingmethods.api.network

import com.ecwid.android.data.shippingmethods.api.network.objects.ShippingMethodCreationResponse
import com.ecwid.android.data.shippingmethods.api.network.objects.ShippingMethodUpdateResponse
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsCreationRequestData
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsUpdateRequestData
import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface ShippingMethodsRestApi {

    @POST("/api/v3/{storeId}/profile/shippingOptions")
    fun createUspsShippingMethod(@Path("storeId") storeId: String,
                                 @Query("token") token: String,
                                 @Body uspsCreationData: UspsCreationRequestData): ShippingMethodCreationResponse

    /**
     * The option id is a String path value, unlike the Long ids used for products.
     */
    @PUT("/api/v3/{storeId}/profile/shippingOptions/{optionId}")
    fun updateUspsShippingMethod(@Path("storeId") storeId: String,
                                 @Query("token") token: String,
                                 @Path("optionId") uspsShippingOptionId: String,
                                 @Body uspsUpdateData: UspsUpdateRequestData): ShippingMethodUpdateResponse

}
