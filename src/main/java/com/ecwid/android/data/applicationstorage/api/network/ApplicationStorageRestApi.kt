/*
 * Reads and writes one key of a store's storage. Both calls use the same URL,
 * /api/v3/{storeId}/storage/{key}, and differ only by HTTP method.
 */
package com.ecwid.android.data.applicationstorage.api.network

import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query

interface ApplicationStorageRestApi {

    @GET("/api/v3/{storeId}/storage/{key}")
    fun load(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String
    ): ApplicationStorageDataResponse

    /**
     * The body is typed Any, so how it is serialised depends on the runtime type of the value
     * passed.
     */
    @POST("/api/v3/{storeId}/storage/{key}")
    fun update(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("key") key: String,
        @Body value: Any
    ): Any
}
