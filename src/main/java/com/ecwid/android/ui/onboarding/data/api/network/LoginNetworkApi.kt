/*
 * Logs a store in with one POST request and returns the credentials from the response. It follows
 * the same pattern as store creation: the app's key id and secret key are sent with the caller's
 * LoginBody through a LoginRestApi taken from RestApiProvider for each call.
 */
package com.ecwid.android.ui.onboarding.data.api.network

import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import com.ecwid.android.config.auth.AppSecrets
import com.ecwid.android.ui.onboarding.data.api.network.objects.LoginBody
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCredentialsResponse
import com.ecwid.android.utils.RestApiProvider

import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.Query

internal class LoginNetworkApi {

    /**
     * Loaded once per instance from the same string resource that store creation uses.
     */
    private val authKeyId = AppResources.DimensionHelper.loadString(R.string.ecwid_auth_key_id)

    /**
     * A new API object is requested on each login, not kept in a field.
     */
    private fun loginApi(): LoginRestApi = RestApiProvider.create(LoginRestApi::class.java)

    /**
     * The call is synchronous because the method returns the response type directly, so it runs on
     * the caller's thread.
     */
    fun login(loginBody: LoginBody): StoreCredentialsResponse =
        loginApi().login(
            authKeyId,
            AppSecrets.secretKey(),
            loginBody,
        )

    interface LoginRestApi {
        // Unlike store creation, this request sends no returnApiToken parameter.
        @POST("/api/v3/login")
        fun login(
            @Query("appClientId") appClientId: String,
            @Query("appSecretKey") appSecretKey: String,
            @Body store: LoginBody,
        ): StoreCredentialsResponse
    }
}
