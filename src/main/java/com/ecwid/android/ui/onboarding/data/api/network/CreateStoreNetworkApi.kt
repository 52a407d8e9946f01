/*
 * Creates a store through a single POST request and returns the credentials from the response.
 * Each call gets a fresh CreateStoreRestApi from RestApiProvider and sends the app's key id,
 * secret key and the caller's StoreCreationBody.
 */
package com.ecwid.android.ui.onboarding.data.api.network

import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import com.ecwid.android.config.auth.AppSecrets
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCreationBody
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCredentialsResponse
import com.ecwid.android.utils.RestApiProvider

import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.Query

internal class CreateStoreNetworkApi {

    /**
     * Read from a string resource once, when the instance is constructed, and reused for every
     * request.
     */
    private val authKeyId = AppResources.DimensionHelper.loadString(R.string.ecwid_auth_key_id)

    /**
     * Called on every createStore, so this class does not cache the API instance.
     */
    private fun createApi(): CreateStoreRestApi =
        RestApiProvider.create(CreateStoreRestApi::class.java)

    /**
     * The method returns the response object directly, so under Retrofit 1 it blocks the calling
     * thread until the response has been converted. returnApiToken is always sent as true.
     */
    fun createStore(storeCreationBody: StoreCreationBody): StoreCredentialsResponse =
        createApi().createStore(
            authKeyId,
            AppSecrets.secretKey(),
            returnApiToken = true,
            body = storeCreationBody,
        )

    interface CreateStoreRestApi {
        // The two credentials and the token flag go into the query string, and storeCreationBody
        // becomes the request body.
        @POST("/api/v3/stores")
        fun createStore(
            @Query("appClientId") appClientId: String,
            @Query("appSecretKey") appSecretKey: String,
            @Query("returnApiToken") returnApiToken: Boolean,
            @Body body: StoreCreationBody
        ): StoreCredentialsResponse
    }
}
