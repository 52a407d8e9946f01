/*
 * Koin definition building a ShippingUseCase from the ScopeRegistryHelper resolved through the
 * scope, which ContextFactory supplies; parameters are ignored.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shipping.ShippingUseCase
import sitesettings.ScopeRegistryHelper

object WrapperFactory : (Scope, ParametersHolder) -> ShippingUseCase {
    private fun invoke(scope: Scope) = ShippingUseCase(scope.get<ScopeRegistryHelper>())

    override fun invoke(scope: Scope, parameters: ParametersHolder) = invoke(scope)
}
