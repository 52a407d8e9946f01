/*
 * Declares one GET that loads the store's application status, with the store id in the path and
 * the token as a query parameter.
 */
package com.ecwid.android.data.applicationstatus.api.network

import retrofit.http.GET
import retrofit.http.Path
import retrofit.http.Query

interface ApplicationStatusRestApi {

    @GET("/api/v3/{storeId}/application")
    fun load(
        @Path("storeId") storeId: String,
        @Query("token") token: String
    ): ApplicationStatusResponse
}
