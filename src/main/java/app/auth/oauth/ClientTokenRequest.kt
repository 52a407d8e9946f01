/*
 * Builds a Retrofit call to the OAuth token endpoint from the values fixed at construction. Each
 * invoke creates a fresh, unexecuted Call, so the caller must execute or enqueue it.
 */
package app.auth.oauth

import com.ecwid.android.data.auth.api.network.objects.AuthResponse
import app.core2.RetrofitHolder
import retrofit2.Call

/**
 * Builds the OAuth token request call.
 */
class ClientTokenRequest(
    private val owner: SessionHelper,
    private val clientId: String,
    private val clientSecret: String,
    private val code: String,
    private val storeId: String,
    private val redirectUri: String,
    private val grantType: String,
) : () -> Call<AuthResponse> {

    override fun invoke(): Call<AuthResponse> {
        // The API proxy is created from the shared RetrofitHolder instance on every invoke.
        val api = RetrofitHolder.retrofit.create(AuthTokenApi::class.java)
        // Named arguments pin each value to its matching form field.
        return api.requestToken(
            clientId = clientId,
            clientSecret = clientSecret,
            code = code,
            storeId = storeId,
            redirectUri = redirectUri,
            grantType = grantType
        )
    }
}
