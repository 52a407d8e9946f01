/*
 * Koin definition that ignores the scope and parameters and builds a new ScopeRegistryHelper each
 * time it is invoked.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sitesettings.ScopeRegistryHelper

object ContextFactory : (Scope, ParametersHolder) -> ScopeRegistryHelper {
    private fun invoke(): ScopeRegistryHelper = ScopeRegistryHelper()

    override fun invoke(scope: Scope, parameters: ParametersHolder) = invoke()
}
