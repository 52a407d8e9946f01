package app.auth.oauth

import app.auth4.AuthResult
import app.config4.AuthResourceIds
import app.core2.CallExecutor
import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import com.ecwid.android.config.auth.AppSecrets

/**
 * Exchanges the code that an OAuth link brings back for the store's token, with the app's client id and secret
 * (build settings, see AppSecrets) and the redirect URI that the link came back to.
 */
class SessionHelper {

    /** [storeId] is the link's state: the store that granted the code. A failed call throws an IOException whose cause is the RetrofitError. */
    suspend fun exchangeCode(code: String, storeId: String): AuthResult {
        val redirectUri = AppResources.DimensionHelper.loadString(AuthResourceIds.ecwid_auth_redirect_uri_scheme) + "://" +
            AppResources.DimensionHelper.loadString(AuthResourceIds.ecwid_auth_redirect_uri_host)
        val response = CallExecutor.executeCatching(
            ClientTokenRequest(
                owner = this,
                clientId = AppResources.DimensionHelper.loadString(R.string.ecwid_auth_key_id),
                clientSecret = AppSecrets.secretKey(),
                code = code,
                storeId = storeId,
                redirectUri = redirectUri,
                grantType = AppResources.DimensionHelper.loadString(AuthResourceIds.ecwid_auth_grant_type),
            )
        )
        return AuthResult(response.storeId, response.accessToken, response.role, response.scope, response.profileScopes)
    }
}
