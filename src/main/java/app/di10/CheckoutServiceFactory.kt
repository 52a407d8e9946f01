/*
 * Builds a VisitorsViewModel from a ReportsMetric supplied by the caller plus six dependencies
 * resolved from the Koin scope. One shared instance serves as the definition for every resolution.
 */
package app.di10

import analytics.reports.ReportAnalytics
import analytics.reports.ReportDetailModalOpener
import app.reports3.ReportsMetric
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import app.reports.visits.VisitsReportLoader
import app.transition2.ResourceResolver
import app.visitors.actions.VisitorsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CheckoutServiceFactory : Function2<Scope, ParametersHolder, VisitorsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VisitorsViewModel {
        // The metric is passed as the first definition parameter.
        val metric = p2.elementAt<ReportsMetric>(0, ReportsMetric::class)
        val reportAnalytics = p1.get<ReportAnalytics>()
        val reportLoader = p1.get<VisitsReportLoader>()
        val reportsSettings = p1.get<ReportsSettings>()
        val timeRangeProvider = p1.get<TimeRangeProvider>()
        val resourceResolver = p1.get<ResourceResolver>()
        val modalOpener = p1.get<ReportDetailModalOpener>()
        // Arguments are positional: metric goes second and reportsSettings last, unlike the fetch
        // order above, so any reordering must match the VisitorsViewModel constructor.
        return VisitorsViewModel(
            reportAnalytics,
            metric,
            reportLoader,
            timeRangeProvider,
            resourceResolver,
            modalOpener,
            reportsSettings
        )
    }

    companion object {
        /**
         * appModule registers this instance as a factory definition, so each VisitorsViewModel
         * lookup runs invoke again and gets a new view model.
         */
        val instance = CheckoutServiceFactory()
    }
}
