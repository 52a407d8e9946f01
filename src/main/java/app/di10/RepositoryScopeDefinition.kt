/*
 * Builds a PromoRepository for Koin from a qualified coroutine scope and an ApplicationsService,
 * both resolved from the given scope.
 */
package app.di10

import app.applications.ApplicationsService
import app.coroutines.CoroutineScopeQualifier
import app.promo.PromoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// repository: repository-named coroutine scope + applications service -> PromoRepository
internal class RepositoryScopeDefinition : (Scope, ParametersHolder) -> PromoRepository {
    companion object {
        val instance = RepositoryScopeDefinition()
    }

    /**
     * The named qualifier picks the definition registered under
     * CoroutineScopeQualifier.REPOSITORY; without it Koin would look for an unqualified definition
     * of that type.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PromoRepository = PromoRepository(
        coroutineScope = scope.get(named(CoroutineScopeQualifier.REPOSITORY)),
        applicationsService = scope.get<ApplicationsService>(),
    )
}
