/*
 * Retrofit interface for a store's customers: date-windowed, paged listings of updated customers
 * and of deleted customer ids, plus reading, creating, updating and deleting a single customer.
 * Every call puts the store id in the path and the token in the query. The list calls page with
 * offset and limit, and the size argument becomes limit. Date bounds use DateValue under the
 * DateParam alias.
 */
package com.ecwid.android.data.customers.api.network

import com.ecwid.android.data.common.network.DeletedIdsResponse
import com.ecwid.android.data.customers.api.network.objects.CustomerCreationData
import com.ecwid.android.data.customers.api.network.objects.CustomerDeletionResponse
import com.ecwid.android.data.customers.api.network.objects.CustomerEditingData
import com.ecwid.android.data.customers.api.network.objects.CustomerUpdateResponse
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import dates.DateValue as DateParam
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface CustomersRestApi {
    /**
     * Pages with offset and limit like loadCustomers, but sends its window bounds as from_date and
     * to_date rather than updatedFrom and updatedTo.
     */
    @GET("/api/v3/{storeId}/customers/deleted")
    fun loadDeletedCustomerIds(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Query("from_date") updatedFrom: DateParam,
        @Query("to_date") updatedTo: DateParam,
        @Query("offset") offset: Int,
        @Query("limit") size: Int
    ): DeletedIdsResponse

    /**
     * Kotlin callers that omit sortBy get customers ordered by NAME_ASC.
     */
    @GET("/api/v3/{storeId}/customers")
    fun loadCustomers(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Query("updatedFrom") updatedFrom: DateParam,
        @Query("updatedTo") updatedTo: DateParam,
        @Query("offset") offset: Int,
        @Query("limit") size: Int,
        @Query("sortBy") sortBy: String = "NAME_ASC"
    ): CustomersResponse

    @GET("/api/v3/{storeId}/customers/{customerId}")
    fun loadCustomer(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("customerId") customerId: Long
    ): CustomersResponse.Customer

    @POST("/api/v3/{storeId}/customers")
    fun createCustomer(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Body customerCreationData: CustomerCreationData
    ): CustomerUpdateResponse

    /**
     * The body is CustomerEditingData, not the creation type, and the response type is the same
     * one createCustomer returns.
     */
    @PUT("/api/v3/{storeId}/customers/{customerId}")
    fun updateCustomer(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("customerId") customerId: Long,
        @Body customerCreationData: CustomerEditingData
    ): CustomerUpdateResponse

    @DELETE("/api/v3/{storeId}/customers/{customerId}")
    fun deleteCustomer(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("customerId") customerId: Long
    ): CustomerDeletionResponse
}
