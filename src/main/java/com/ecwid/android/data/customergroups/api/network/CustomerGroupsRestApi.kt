/*
 * Retrofit endpoint for paging through a store's customer groups, with the store id in the path,
 * the token and offset as query parameters, and size sent as limit.
 */
package com.ecwid.android.data.customergroups.api.network

import com.ecwid.android.data.customergroups.api.network.objects.CustomerGroupsResponse
import retrofit.http.GET
import retrofit.http.Path
import retrofit.http.Query

interface CustomerGroupsRestApi {
    @GET("/api/v3/{storeId}/customer_groups")
    fun loadCustomerGroups(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Query("offset") offset: Int,
        @Query("limit") size: Int
    ): CustomerGroupsResponse
}
