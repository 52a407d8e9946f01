/*
 * Koin definition building a CoverImageLoader from the ShippingRepository resolved through the
 * scope; parameters are ignored, so that binding must be registered.
 */
package app.di4

import app.cms.CoverImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shipping.ShippingRepository

internal object SecondWrapperFactory : (Scope, ParametersHolder) -> CoverImageLoader {
    private fun invoke(scope: Scope) = CoverImageLoader(scope.get<ShippingRepository>())

    override fun invoke(scope: Scope, parameters: ParametersHolder) = invoke(scope)
}
