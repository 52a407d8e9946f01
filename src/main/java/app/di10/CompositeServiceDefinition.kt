/*
 * Supplies Koin with a MetricsSummaryService whose six constructor arguments are each resolved
 * from the given scope.
 */
package app.di10

import app.metrics.MetricsSummaryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// composite service: inject MetricsSummaryService deps
internal class CompositeServiceDefinition : (Scope, ParametersHolder) -> MetricsSummaryService {
    companion object {
        val instance = CompositeServiceDefinition()
    }

    /**
     * Each scope.get() takes its type from the constructor parameter at that position; params is
     * never read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MetricsSummaryService = MetricsSummaryService(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
