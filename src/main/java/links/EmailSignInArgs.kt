package links

import android.net.Uri
import app.config4.AuthResourceIds
import app.core2.EnvironmentResolver
import app.secrets.EncryptedSecrets
import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import server.endpoints.ApiEndpoints

/**
 * The page that signing in with e-mail opens: the sign-in of the environment's auth server for this app's client
 * id, asking for the app's scopes and coming back to the app's redirect URI with the code that the app exchanges
 * for the store's token (app.auth.oauth.SessionHelper).
 */
object EmailSignInArgs {

    fun create(): String {
        val redirectUri = AppResources.DimensionHelper.loadString(AuthResourceIds.ecwid_auth_redirect_uri_scheme) + "://" +
            AppResources.DimensionHelper.loadString(AuthResourceIds.ecwid_auth_redirect_uri_host)
        return Uri.parse(ApiEndpoints(EncryptedSecrets, EnvironmentResolver.currentEnvironment()).authUrl).buildUpon()
            .appendQueryParameter("client_id", AppResources.DimensionHelper.loadString(R.string.ecwid_auth_key_id))
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", AppResources.DimensionHelper.loadString(AuthResourceIds.ecwid_auth_scope))
            .build()
            .toString()
    }
}
