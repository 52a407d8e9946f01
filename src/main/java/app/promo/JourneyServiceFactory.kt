/*
 * Koin definition that wraps the scope's ProfileRepository in a LandingProfileLoader; SHOP_MODULE
 * registers it as a single, so one loader is shared.
 */
package app.promo

import app.landing.LandingProfileLoader
import app.profile3.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object JourneyServiceFactory : (Scope, ParametersHolder) -> LandingProfileLoader{
    override fun invoke(p1: Scope, p2: ParametersHolder): LandingProfileLoader {
        return LandingProfileLoader(
            p1.get(ProfileRepository::class, null, null)
        )
    }
}
