package app.di.definitions

import app.localization2.ZalreToRepository
import app.localization2.ZalreToService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates a `ZalreToRepository` backed by
   the `ZalreToService` available in the scope.
 */
internal object  RepositoryDefinition:
    Function2<Scope, ParametersHolder, ZalreToRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZalreToRepository {
        // The service is registered as a factory, so each repository built here gets its own newly
        // created service instance.
        return ZalreToRepository(scope.get<ZalreToService>())
    }

}
