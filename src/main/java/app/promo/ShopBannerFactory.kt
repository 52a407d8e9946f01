/*
 * Koin definition for PromoBannerPreferences, backed by the SHOP_APP_BANNER preference file from
 * PreferencesProvider and the scope's SyncController; it is registered as a single, so one
 * instance wraps that file.
 */
package app.promo

import app.account.PreferencesProvider
import app.auth3.SyncController
import app.promobanner.PromoBannerPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShopBannerFactory : (Scope, ParametersHolder) -> PromoBannerPreferences{
    override fun invoke(p1: Scope, p2: ParametersHolder): PromoBannerPreferences {
        return PromoBannerPreferences(
            PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.SHOP_APP_BANNER),
            p1.get(SyncController::class, null, null)
        )
    }
}
