/*
 * Supplies Koin with the Environment2 value by calling EnvironmentResolver.currentEnvironment() on
 * each invocation; the scope and parameters passed in are not used.
 */
package app.di10

import app.core2.EnvironmentResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EnvironmentDefinition : (Scope, ParametersHolder) -> EnvironmentResolver.Environment2 {
    companion object {
        /**
         * The definition holds no state, so this one instance can be shared by every module that
         * registers it.
         */
        val instance = EnvironmentDefinition()
    }

    /**
     * The environment this build runs against, as EnvironmentResolver gives it.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EnvironmentResolver.Environment2 = EnvironmentResolver.currentEnvironment()
}
