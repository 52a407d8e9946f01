/*
 * Declares the Retrofit form-encoded POST to api/oauth/token, which sends the client credentials,
 * code, store id, redirect URI and grant type as form fields and returns an AuthResponse call.
 */
package app.auth.oauth

import com.ecwid.android.data.auth.api.network.objects.AuthResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthTokenApi {

    @FormUrlEncoded
    @POST("api/oauth/token")
    fun requestToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("store_id") storeId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String,
    ): Call<AuthResponse>
}
