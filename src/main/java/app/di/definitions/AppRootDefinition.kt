/*
 * Creates a LocalizationScheduler that needs nothing from the scope or parameters. AppModules
 * registers it with single, so one instance is shared.
 */
package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates the root-scoped `LocalizationScheduler` singleton.
 */
object AppRootDefinition:
    Function2<Scope, ParametersHolder, LocalizationScheduler> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocalizationScheduler {
        return LocalizationScheduler()
    }
}
