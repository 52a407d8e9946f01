package app.di.definitions

import app.localization2.RemoteLocalizationRepository
import app.transition2.ResourceResolver
import app.localization3.LocalizationSyncTasks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates a `RemoteLocalizationModel` from the resolver,
   repository and sync tasks available in the scope.
 */
object CompositeServiceDefinition : Function2<Scope, ParametersHolder, RemoteLocalizationModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoteLocalizationModel {
        // Each dependency is resolved from the same scope on every call, and Koin throws if any of
        // the three is missing. The sync tasks instance is shared because it is a single.
        return RemoteLocalizationModel(
            scope.get<ResourceResolver>(),
            scope.get<RemoteLocalizationRepository>(),
            scope.get<LocalizationSyncTasks>()
        )
    }
}
