/*
 * Creates OverviewData for Koin, filling all six constructor arguments from the given scope.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import report.overview.OverviewData

// large constructor: arity 6 inject
internal class SixDependencyDefinition : (Scope, ParametersHolder) -> OverviewData {
    companion object {
        val instance = SixDependencyDefinition()
    }

    /**
     * Each scope.get() infers its type from the parameter at that position, so reordering the
     * constructor changes what is looked up.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OverviewData = OverviewData(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
