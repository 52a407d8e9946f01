/*
 * Koin definition for ShopAppLandingPresenter: the delegate holder and LandingProfileLoader are
 * resolved from the scope as shared singles, while a new LandingRouter is constructed directly for
 * every presenter instead of being resolved.
 */
package app.promo

import app.landing.LandingProfileLoader
import app.landing.LandingRouter
import app.landing.ShopAppLandingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemViewModelFactory : (Scope, ParametersHolder) -> ShopAppLandingPresenter{
    override fun invoke(p1: Scope, p2: ParametersHolder): ShopAppLandingPresenter {
        return ShopAppLandingPresenter(
            p1.get(ShopAppDelegateHolder::class, null, null),
            LandingRouter(),
            p1.get(LandingProfileLoader::class, null, null)
        )
    }
}
