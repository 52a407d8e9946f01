/*
 * Koin definition that builds a PromoBannerState from the scope's OrdersPagingCoordinator and
 * ShopAppDelegateHolder, each resolved by type without a qualifier.
 */
package app.promo

import app.promobanner.PromoBannerState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ControllerFactory : (Scope, ParametersHolder) -> PromoBannerState{
    override fun invoke(p1: Scope, p2: ParametersHolder): PromoBannerState {
        return PromoBannerState(
            p1.get(OrdersPagingCoordinator::class, null, null),
            p1.get(ShopAppDelegateHolder::class, null, null),
        )
    }
}
