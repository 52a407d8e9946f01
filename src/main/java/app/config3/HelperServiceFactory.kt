package app.config3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns a new DefaultDataStoreBinding on each call and ignores its
 * arguments.
 */
object HelperServiceFactory : (Scope, ParametersHolder) -> DefaultDataStoreBinding {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultDataStoreBinding {
        return DefaultDataStoreBinding()
    }
}
