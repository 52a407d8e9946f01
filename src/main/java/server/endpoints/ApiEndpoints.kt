/*
 * Supplies server addresses for the build's environment: the admin host is picked from the flavor,
 * the API base URL is read from a string resource, and the auth URL comes from the encrypted
 * secrets. Host and base URL are resolved on first read and cached.
 */
package server.endpoints

import android.net.Uri
import app.core2.EnvironmentResolver.Environment2
import app.secrets.EncryptedSecrets
import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import com.ecwid.android.common.server.UnknownFlavorTypeException

class ApiEndpoints(
    private val config: EncryptedSecrets,
    private val flavor: Environment2,
) : ServerEndpoints {

    override val host: String by lazy {
        when (flavor) {
            Environment2.ECWID, Environment2.DEV, Environment2.SUPPORT -> "admin.brand-one.example"
            Environment2.ECOM, Environment2.LIGHTSPEED -> "admin.brand-two.example"
            Environment2.WHITE_LABEL -> "admin.partner-panel.example"
            Environment2.IONOS -> "admin.partner-host.example"
            // Reading host for UNDEFINED throws; lazy keeps no failed result, so each later read
            // runs the when again and throws again.
            Environment2.UNDEFINED -> throw UnknownFlavorTypeException()
        }
    }

    /** The store API's base: the api_endpoint setting, as Retrofit 1's services (RestApiProvider) read it. */
    override val baseUrl: String by lazy {
        AppResources.DimensionHelper.loadString(R.string.api_endpoint)
    }

    override val authUrl: String
        get() = config.secretE
}
