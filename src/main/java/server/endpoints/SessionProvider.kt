package server.endpoints

import app.core2.EnvironmentResolver
import app.secrets.EncryptedSecrets

/** The server endpoints of the app's current environment. */
object SessionProvider {
    fun service(): ServerEndpoints = ApiEndpoints(EncryptedSecrets, EnvironmentResolver.currentEnvironment())
}
