/*
 * Declares the synchronous Retrofit calls that load a store profile, mark it as logged in and
 * update it, each addressed by store id in the path and authorised by a token query parameter.
 */
package com.ecwid.android.accountsettings.api.network

import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

internal interface ProfileRestService {
    /**
     * The showExtendedInfo flag is sent as a query parameter beside the token.
     */
    @GET("/api/v3/{storeId}/profile")
    fun load(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Query("showExtendedInfo") showExtendedInfo: Boolean
    ): LoadProfileResponse

    @POST("/api/v3/{storeId}/profile/loggedin")
    fun loggedIn(
        @Path("storeId") storeId: String,
        @Query("token") token: String
    ): ProfileLoggedInResponse

    @PUT("/api/v3/{storeId}/profile")
    fun update(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Body profile: ProfileRequestBody
    ): ProfileUpdatedResponse
}
