/*
 * Koin definition that builds an ObveTiaPresenter from the scope's OrdersPagingCoordinator,
 * ShopAppDelegateHolder and FeatureFlags; SHOP_MODULE registers it as a factory, so each request
 * creates a new presenter.
 */
package app.promo

import app.auth3.FeatureFlags
import app.obvetia.ObveTiaPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

    object HomeViewModelFactory : (Scope, ParametersHolder) -> ObveTiaPresenter{
        override fun invoke(p1: Scope, p2: ParametersHolder): ObveTiaPresenter {
            return ObveTiaPresenter(
                p1.get(OrdersPagingCoordinator::class, null, null),
                p1.get(ShopAppDelegateHolder::class, null, null),
                p1.get(FeatureFlags::class, null, null)
            )
        }
    }
