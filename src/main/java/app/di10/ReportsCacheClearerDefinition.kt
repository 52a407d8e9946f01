/*
 * Koin definition that builds a ReportsCacheClearer around a settings dependency resolved from the
 * scope.
 */
package app.di10

import app.reports3.ReportsCacheClearer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// service wrapper: inject ReportsSettings -> ReportsCacheClearer
internal class ReportsCacheClearerDefinition : (Scope, ParametersHolder) -> ReportsCacheClearer {
    companion object {
        val instance = ReportsCacheClearerDefinition()
    }

    /**
     * The settings type is inferred from the constructor parameter; params is ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ReportsCacheClearer = ReportsCacheClearer(settings = scope.get())
}
