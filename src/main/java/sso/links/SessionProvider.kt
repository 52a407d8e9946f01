package sso.links

import app.core2.EnvironmentResolver
import app.secrets.EncryptedSecrets
import server.endpoints.ApiEndpoints
import server.endpoints.ServerEndpoints

/** The server of the current environment, as the admin's single-sign-on links address and sign it. */
object SessionProvider {

    fun current(): Session = Session(ApiEndpoints(EncryptedSecrets, EnvironmentResolver.currentEnvironment()))

    class Session(private val endpoints: ServerEndpoints) {
        fun host(): String = endpoints.host

        fun secret(): String = endpoints.authUrl
    }
}
