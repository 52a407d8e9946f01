/*
 * Creates LocalizationSyncTasks with no dependencies. AppModules registers it with single, so the
 * same instance goes to each RemoteLocalizationModel that CompositeServiceDefinition builds.
 */
package app.di.definitions

import app.localization3.LocalizationSyncTasks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates the root-scoped `LocalizationSyncTasks` singleton.
 */
object  StoreDefinition:
    Function2<Scope, ParametersHolder, LocalizationSyncTasks> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocalizationSyncTasks {
        return LocalizationSyncTasks()
    }

}
