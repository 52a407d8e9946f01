/*
 * Koin definition that ignores its scope and parameters and builds a new NetworkClient on each
 * call, so every factory lookup gets a fresh client.
 */
package app.di.modules

import app.cart3.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceFactoryLambda : (Scope, ParametersHolder) -> NetworkClient {

    companion object {
        @JvmField
        val INSTANCE = ServiceFactoryLambda()
    }

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkClient {
        return NetworkClient()
    }
}
