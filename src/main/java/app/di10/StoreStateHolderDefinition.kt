package app.di10

import app.account2.StoreStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the StoreStateHolder object itself; RootModules binds it as the single SyncController.
 */
object StoreStateHolderDefinition : (Scope, ParametersHolder) -> StoreStateHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoreStateHolder {
        return StoreStateHolder
    }
}
