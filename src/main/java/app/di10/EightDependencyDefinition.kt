/*
 * Assembles a StatsViewModel for Koin from eight scope-resolved dependencies, looking up the
 * ReportDetailModalOpener first.
 */
package app.di10

import analytics.reports.ReportDetailModalOpener
import app.dashboard3.StatsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// large constructor: arity 8 inject
internal class EightDependencyDefinition : (Scope, ParametersHolder) -> StatsViewModel {
    companion object {
        val instance = EightDependencyDefinition()
    }

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): StatsViewModel {
        // The typed local pins this lookup to ReportDetailModalOpener and resolves it before the
        // other seven; it becomes the second constructor argument.
        val reportDetailModalOpener: ReportDetailModalOpener = scope.get()
        return StatsViewModel(
        scope.get(),
        reportDetailModalOpener,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )}
}
