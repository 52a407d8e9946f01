package app.config3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns a new ComponentContainer on each call and ignores its
 * arguments.
 */
object HelperServiceFactory : (Scope, ParametersHolder) -> ComponentContainer {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComponentContainer {
        return ComponentContainer()
    }
}
