package com.ecwid.android.accountsettings.api.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** The store profile endpoints, on the app's Retrofit (which fills in the store id). */
interface AccountSettingsService {

    @GET("api/v3/{storeId}/profile")
    fun load(@Query("showExtendedInfo") showExtendedInfo: Boolean): Call<LoadProfileResponse>

    @POST("api/v3/{storeId}/profile/loggedin")
    fun loggedIn(): Call<ProfileLoggedInResponse>

    @PUT("api/v3/{storeId}/profile")
    fun update(@Body profile: ProfileRequestBody): Call<ProfileUpdatedResponse>
}
