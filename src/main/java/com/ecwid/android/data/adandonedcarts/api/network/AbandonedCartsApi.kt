/*
 * Declares Retrofit endpoints for a store's abandoned carts: a paged listing, fetching one cart,
 * placing a cart and updating one with a raw body. Each method returns an unexecuted Call that the
 * caller must execute or enqueue.
 */
package com.ecwid.android.data.adandonedcarts.api.network

import dates.DateValue
import retrofit2.http.Body
import retrofit2.http.GET as GetRequest
import retrofit2.http.Path
import retrofit2.http.POST as PostRequest
import retrofit2.http.PUT as PutRequest
import retrofit2.http.Query
import okhttp3.RequestBody
import retrofit2.Call

internal interface AbandonedCartsApi {
    /**
     * offset and limit page through carts updated since minDate, and showHidden is passed straight
     * through as a query flag.
     */
    @GetRequest("api/v3/{storeId}/carts")
    fun getCarts(
        @Query("updatedFrom") minDate: DateValue,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("showHidden") showHidden: Boolean
    ): Call<AbandonedCartsResponse>

    @GetRequest("api/v3/{storeId}/carts/{cartId}")
    fun getCart(@Path("cartId") cartId: String): Call<AbandonedCartsResponse.OrderEntry>

    @PostRequest("api/v3/{storeId}/carts/{cartId}/place")
    fun placeCart(@Path("cartId") cartId: String): Call<AbandonedCartsResponse.CreateStatus>

    /**
     * The body is sent unchanged, so the caller builds the JSON, such as the repository's
     * hiddenBody.
     */
    @PutRequest("api/v3/{storeId}/carts/{cartId}")
    fun updateCart(
        @Path("cartId") cartId: String,
        @Body body: RequestBody
    ): Call<Any>
}
