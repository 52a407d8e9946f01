/*
 * Declares one blocking Retrofit GET that fetches a single order's invoice by store and order id,
 * sending the access token as a query parameter.
 */
package com.ecwid.android.data.orders.api.network

import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import retrofit.http.GET
import retrofit.http.Path
import retrofit.http.Query

interface OrderInvoiceRestApi {

    @GET("/api/v3/{storeId}/orders/{orderId}/invoice")
    fun getOrderInvoice(@Path("storeId") storeId: String,
                        @Query("token") token: String,
                        @Path("orderId") orderId: String): OrderInvoiceResponse
}
