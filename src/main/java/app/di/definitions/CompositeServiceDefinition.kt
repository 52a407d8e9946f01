package app.di.definitions

import app.localization2.ZalreToRepository
import app.transition2.ResourceResolver
import app.localization3.LocalizationSyncTasks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates a `ZalreToModel` from the resolver,
   repository and sync tasks available in the scope.
 */
object CompositeServiceDefinition : Function2<Scope, ParametersHolder, ZalreToModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZalreToModel {
        // Each dependency is resolved from the same scope on every call, and Koin throws if any of
        // the three is missing. The sync tasks instance is shared because it is a single.
        return ZalreToModel(
            scope.get<ResourceResolver>(),
            scope.get<ZalreToRepository>(),
            scope.get<LocalizationSyncTasks>()
        )
    }
}
