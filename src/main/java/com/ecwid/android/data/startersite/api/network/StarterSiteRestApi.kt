/*
 * Declares Retrofit endpoints for a store's starter site; each puts the store ID in the path and
 * the token in a query parameter, and, lacking a Callback, runs synchronously and returns the
 * parsed body.
 */
package com.ecwid.android.data.startersite.api.network

import retrofit.mime.TypedFile as ImageFile
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface StarterSiteRestApi {

    @GET("/api/v3/{storeId}/startersite")
    fun loadStarterSite(@Path("storeId") storeId: String?, @Query("token") token: String?): StarterSiteResponse

    @PUT("/api/v3/{storeId}/startersite")
    fun updateStarterSiteData(@Path("storeId") storeId: String?,
                              @Query("token") token: String?,
                              @Body image: StarterSiteEditedData
    ): StarterSiteResponse

    /**
     * Posts the file as the raw request body; the reply comes back as a string map.
     */
    @POST("/api/v3/{storeId}/startersite/cover")
    fun uploadStarterSiteCover(@Path("storeId") storeId: String?,
                               @Query("token") token: String?,
                               @Body image: ImageFile
    ): Map<String, String>
}
