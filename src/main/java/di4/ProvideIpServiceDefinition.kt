/*
 * Koin definition function returning a DirectionAnalytics constructed with 0; scope and parameters
 * are unused.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProvideIpServiceDefinition : (Scope, ParametersHolder) -> DirectionAnalytics {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): DirectionAnalytics =
        DirectionAnalytics(0)
}
