package app.di.definitions

import app.localization2.RemoteLocalizationRepository
import app.localization2.RemoteLocalizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates a `RemoteLocalizationRepository` backed by
   the `RemoteLocalizationService` available in the scope.
 */
internal object  RepositoryDefinition:
    Function2<Scope, ParametersHolder, RemoteLocalizationRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoteLocalizationRepository {
        // The service is registered as a factory, so each repository built here gets its own newly
        // created service instance.
        return RemoteLocalizationRepository(scope.get<RemoteLocalizationService>())
    }

}
