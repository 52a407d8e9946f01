/*
 * Assembles a VisitsReportLoader from eight dependencies, each resolved from the Koin scope, and
 * ignores the definition parameters. appModule registers the shared instance as a single, so
 * invoke runs on the first lookup and every later lookup gets that same loader.
 */
package app.di10

import analytics.reports.ReportAnalytics
import api.ReportRepository
import app.auth3.Analytics
import app.reports3.ReportFormatter
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import app.reports.dates.PeriodCalculator
import app.reports.dates.TimescaleDateFormatter
import app.reports.visits.VisitsReportLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionHelper : Function2<Scope, ParametersHolder, VisitsReportLoader> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VisitsReportLoader {
        // Each get must find a binding for its type in the scope; if any lookup fails, no loader
        // is built.
        val reportRepository = p1.get<ReportRepository>()
        val reportAnalytics = p1.get<ReportAnalytics>()
        val timeRangeProvider = p1.get<TimeRangeProvider>()
        val timescaleDateFormatter = p1.get<TimescaleDateFormatter>()
        val periodCalculator = p1.get<PeriodCalculator>()
        val reportFormatter = p1.get<ReportFormatter>()
        val reportsSettings = p1.get<ReportsSettings>()
        val analytics = p1.get<Analytics>()
        // Arguments are positional. analytics goes third and reportsSettings last, which differs
        // from the fetch order above, so any reordering must follow the VisitsReportLoader
        // constructor.
        return VisitsReportLoader(
            reportRepository,
            reportAnalytics,
            analytics,
            timeRangeProvider,
            reportFormatter,
            timescaleDateFormatter,
            periodCalculator,
            reportsSettings
        )
    }

    companion object {
        /**
         * The helper holds no state, so this one instance is enough for every resolution.
         */
        val instance = PermissionHelper()
    }
}
