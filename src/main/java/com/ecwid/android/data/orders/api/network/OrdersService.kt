/*
 * Declares the Retrofit calls for listing, reading, creating, updating, deleting and searching
 * store orders, plus listing deleted order ids. Every method returns an unexecuted Call, and
 * OrdersNetworkApi runs those calls through CallExecutor. Paging uses offset and limit query
 * parameters. The Kotlin parameter named size is sent as limit.
 */
package com.ecwid.android.data.orders.api.network

import com.ecwid.android.data.common.network.DeletedStringIdsResponse
import com.ecwid.android.data.orders.api.network.objects.CreateStatus
import com.ecwid.android.data.orders.api.network.objects.DeleteStatusResponse
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderResponse
import dates.DateValue
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersService {
    /**
     * Filters orders by update time between the two DateValue bounds. The DateValue values are
     * turned into query strings by whatever converter the Retrofit instance has.
     */
    @GET("api/v3/{storeId}/orders")
    fun getOrders(
        @Query("updatedFrom") updatedFrom: DateValue,
        @Query("updatedTo") updatedTo: DateValue,
        @Query("offset") offset: Int,
        @Query("limit") size: Int
    ): Call<OrdersResponse>


    /**
     * Returns a single OrderResponse, the same type as one item in the getOrders list.
     */
    @GET("api/v3/{storeId}/orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Call<OrdersResponse.OrderResponse>

    @POST("api/v3/{storeId}/orders")
    fun createOrder(@Body order: UpdateOrder): Call<CreateStatus>

    /**
     * Uses the same UpdateOrder body type as createOrder.
     */
    @PUT("api/v3/{storeId}/orders/{orderId}")
    fun updateOrder(@Path("orderId") orderId: String, @Body orderBody: UpdateOrder): Call<UpdateOrderResponse>

    @DELETE("api/v3/{storeId}/orders/{orderId}")
    fun deleteOrder(@Path("orderId") orderId: String): Call<DeleteStatusResponse>


    /**
     * Uses the same path as getOrders but filters by keywords instead of a date range.
     */
    @GET("api/v3/{storeId}/orders")
    fun searchOrders(@Query("keywords") searchText: String, @Query("offset") offset: Int, @Query("limit") size: Int): Call<OrdersResponse>


    /**
     * Takes its range as from_date and to_date, not the updatedFrom and updatedTo names used by
     * getOrders.
     */
    @GET("api/v3/{storeId}/orders/deleted")
    fun getDeletedOrderIds(
        @Query("from_date") updatedFrom: DateValue,
        @Query("to_date") updatedTo: DateValue,
        @Query("offset") offset: Int,
        @Query("limit") size: Int
    ): Call<DeletedStringIdsResponse>


}
