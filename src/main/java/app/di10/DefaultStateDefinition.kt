/*
 * Koin definition that creates a NetworkLogger with no dependencies.
 */
package app.di10

import app.core2.NetworkLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DefaultStateDefinition : (Scope, ParametersHolder) -> NetworkLogger {
    companion object {
        val instance = DefaultStateDefinition()
    }

    /**
     * Builds a new NetworkLogger on every call and ignores both scope and params.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): NetworkLogger = NetworkLogger()
}
