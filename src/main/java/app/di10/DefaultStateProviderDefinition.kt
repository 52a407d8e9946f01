/*
 * Builds a DefaultStateProvider from six report services resolved in the scope and one
 * ReportsMetric that the caller supplies. The arguments are positional, so their order must match
 * the constructor.
 */
package app.di10

import analytics.reports.ReportAnalytics
import analytics.reports.ReportDetailModalOpener
import app.data.state.DefaultStateProvider
import app.reports3.ReportsMetric
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import app.transition2.ResourceResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reports.conversion.VisitorsToOrdersReport

object DefaultStateProviderDefinition : (Scope, ParametersHolder) -> DefaultStateProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultStateProvider {
        // The second argument, the ReportsMetric, comes from index 0 of the call's parameters and
        // not from the scope, so every request must supply one, for example with
        // parametersOf(metric).
        return DefaultStateProvider(
            scope.get<ReportAnalytics>(),
            holder.elementAt(0, ReportsMetric::class),
            scope.get<VisitorsToOrdersReport>(),
            scope.get<TimeRangeProvider>(),
            scope.get<ResourceResolver>(),
            scope.get<ReportDetailModalOpener>(),
            scope.get<ReportsSettings>(),
        )
    }
}
