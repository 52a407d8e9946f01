/*
 * Koin definition that builds a ShopAppDelegateHolder around the scope's Analytics2; it is
 * registered as a single, so one holder is shared.
 */
package app.promo

import app.analytics.Analytics2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object  SettingsServiceFactory : (Scope, ParametersHolder) -> ShopAppDelegateHolder{
    override fun invoke(p1: Scope, p2: ParametersHolder): ShopAppDelegateHolder {
        return ShopAppDelegateHolder(
            p1.get(Analytics2::class, null, null)
        )
    }
}
