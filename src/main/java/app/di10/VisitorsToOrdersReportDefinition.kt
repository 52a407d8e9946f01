/*
 * Builds a VisitorsToOrdersReport from eight dependencies resolved in the Koin scope, each passed
 * by name, and ignores the call parameters. ReportFetcherDefinition builds the fetcher type over a
 * ReportsApiHolder, and ReportsPreferencesDefinition builds the settings type.
 */
package app.di10

import app.auth3.Analytics
import app.reports.dates.PeriodCalculator
import app.reports.dates.TimescaleDateFormatter
import app.reports3.ReportFormatter
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import app.reports4.ReportFetcher
import analytics.reports.ReportAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reports.conversion.VisitorsToOrdersReport

object VisitorsToOrdersReportDefinition : (Scope, ParametersHolder) -> VisitorsToOrdersReport {
    override fun invoke(scope: Scope, holder: ParametersHolder): VisitorsToOrdersReport {
        // If any of these eight types has no registration, Koin throws here, so the report cannot
        // be created until all of them are defined.
        return VisitorsToOrdersReport(
            source = scope.get<ReportFetcher>(),
            errorReporter = scope.get<ReportAnalytics>(),
            storeContext = scope.get<Analytics>(),
            timeRangeProvider = scope.get<TimeRangeProvider>(),
            timescaleFormatter = scope.get<TimescaleDateFormatter>(),
            formatter = scope.get<ReportFormatter>(),
            settings = scope.get<ReportsSettings>(),
            periodCalculator = scope.get<PeriodCalculator>(),
        )
    }
}
