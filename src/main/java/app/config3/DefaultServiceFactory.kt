/*
 * Koin definition that returns a new Dependencies on each call, ignoring the scope and parameters.
 */
package app.config3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultServiceFactory : (Scope, ParametersHolder) -> Dependencies {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Dependencies {
        return Dependencies()
    }
}
