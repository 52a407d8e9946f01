/*
 * Declares Retrofit endpoints for a store's carts under /api/v3/{storeId}/carts: paged listing,
 * optionally limited by an updatedFrom date, loading one cart, placing a cart and updating a cart
 * with a coupon request. Every call takes the store id as a path segment and the access token as
 * the "token" query parameter. Each method returns its result directly instead of taking a
 * Callback, so Retrofit runs it synchronously on the calling thread.
 */
package com.ecwid.android.data.adandonedcarts.api.network

import dates.DateValue as DateParam
import com.ecwid.android.coupons.CouponUpdateRequest
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface AbandonedCartsRestApi {

    companion object {
        private const val TOKEN_PARAM_NAME = "token"
        private const val STORE_ID_PARAM_NAME = "storeId"
        private const val CART_ID_PARAM_NAME = "cartId"
    }

    /**
     * Same URL as loadAbandonedCarts plus an updatedFrom filter. Paging works by offset and limit:
     * limit 100 takes offset 0, then 100, then 200.
     */
    @GET("/api/v3/{$STORE_ID_PARAM_NAME}/carts")
    fun loadUpdatedFrom(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Query("updatedFrom") updatedFrom: DateParam,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): AbandonedCartsResponse

    @GET("/api/v3/{$STORE_ID_PARAM_NAME}/carts")
    fun loadAbandonedCarts(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): AbandonedCartsResponse

    /**
     * Returns one OrderEntry, the per-cart type nested in the list response.
     */
    @GET("/api/v3/{$STORE_ID_PARAM_NAME}/carts/{$CART_ID_PARAM_NAME}")
    fun loadAbandonedCart(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CART_ID_PARAM_NAME) cartId: String
    ): AbandonedCartsResponse.OrderEntry

    /**
     * Sends no body. The cart id in the path selects the cart that is placed.
     */
    @POST("/api/v3/{$STORE_ID_PARAM_NAME}/carts/{$CART_ID_PARAM_NAME}/place")
    fun place(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CART_ID_PARAM_NAME) cartId: String
    ): AbandonedCartsResponse.CreateStatus

    /**
     * The response is typed Any, so its content is not read into a model.
     */
    @PUT("/api/v3/{$STORE_ID_PARAM_NAME}/carts/{$CART_ID_PARAM_NAME}")
    fun updateCart(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CART_ID_PARAM_NAME) cartId: String,
        @Body body: CouponUpdateRequest
    ): Any
}
