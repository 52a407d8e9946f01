/*
 * Declares the Retrofit endpoints for store orders: fetch one order, page through orders updated
 * or deleted within a date range, and delete, update or create an order. Every call puts the store
 * id in the path and the access token in the query string. Each method blocks until the response
 * is converted into its return type. Range loading is driven by offset and limit, so a caller
 * walks a range by raising offset in steps of limit.
 */
package com.ecwid.android.data.orders.api.network

import com.ecwid.android.data.common.network.DeletedStringIdsResponse
import com.ecwid.android.data.orders.api.network.objects.CreateStatus
import com.ecwid.android.data.orders.api.network.objects.DeleteStatusResponse
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderResponse
import dates.DateValue as DateParam
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface OrdersRestApi {

    @GET("/api/v3/{storeId}/orders/{orderId}")
    fun loadOrder(@Path("storeId") storeId: String,
                  @Query("token") token: String,
                  @Path("orderId") orderId: String): OrdersResponse.OrderResponse

    /**
     * The range bounds are sent as updatedFrom and updatedTo. The deleted-ids call below sends the
     * same kind of bounds as from_date and to_date.
     */
    @GET("/api/v3/{storeId}/orders")
    fun loadUpdatedInRange(@Path("storeId") storeId: String,
                           @Query("token") token: String,
                           @Query("updatedFrom") updatedFrom: DateParam,
                           @Query("updatedTo") updatedTo: DateParam,
                           @Query("offset") offset: Int,
                           @Query("limit") size: Int): OrdersResponse

    @GET("/api/v3/{storeId}/orders/deleted")
    fun loadDeletedIdsInRange(@Path("storeId") storeId: String,
                              @Query("token") token: String,
                              @Query("from_date") updatedFrom: DateParam,
                              @Query("to_date") updatedTo: DateParam,
                              @Query("offset") offset: Int,
                              @Query("limit") size: Int): DeletedStringIdsResponse

    @DELETE("/api/v3/{storeId}/orders/{orderId}")
    fun deleteOrder(@Path("storeId") storeId: String,
                    @Query("token") token: String,
                    @Path("orderId") orderId: String): DeleteStatusResponse

    /**
     * Update and create share the UpdateOrder body type. The PUT targets an existing order id in
     * the path, while the POST has no order id at all.
     */
    @PUT("/api/v3/{storeId}/orders/{orderId}")
    fun updateOrder(@Path("storeId") storeId: String,
                    @Query("token") token: String,
                    @Path("orderId") orderId: String,
                    @Body orderBody: UpdateOrder): UpdateOrderResponse

    @POST("/api/v3/{storeId}/orders")
    fun createOrder(@Path("storeId") storeId: String,
                    @Query("token") token: String,
                    @Body order: UpdateOrder): CreateStatus
}
