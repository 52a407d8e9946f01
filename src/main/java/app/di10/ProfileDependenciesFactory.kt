/*
 * Koin definition lambda that resolves seven report dependencies from the scope and assembles a
 * ReportsPeriodPresenter from them, returned as Any.
 */
package app.di10

import analytics.reports.DashboardPeriodAnalytics
import analytics.reports.ReportDetailModalOpener
import app.reports.ReportsPeriodPresenter
import app.reports3.DateRangeFormatter
import app.reports3.ReportsCacheClearer
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import report.overview.OverviewData

internal class ProfileDependenciesFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val analytics = scope.get<ReportDetailModalOpener>()
    val backButtonHandler = scope.get<DashboardPeriodAnalytics>()
    val compositeObserver = scope.get<ReportsSettings>()
    val alertStateHandler = scope.get<TimeRangeProvider>()
    val selectedTimeRange = scope.get<OverviewData>()
    val heightDiff = scope.get<ReportsCacheClearer>()
    val mappers = scope.get<DateRangeFormatter>()

    // Arguments are positional. backButtonHandler holds the DashboardPeriodAnalytics and goes
    // first, analytics holds the ReportDetailModalOpener, and the OverviewData in
    // selectedTimeRange comes before the TimeRangeProvider in alertStateHandler. The order here,
    // not the resolution order above, must match the presenter's constructor.
    return ReportsPeriodPresenter(
      backButtonHandler,
      analytics,
      compositeObserver,
      selectedTimeRange,
      alertStateHandler,
      heightDiff,
      mappers
    )
  }

  companion object {

    internal val instance: ProfileDependenciesFactory by lazy { ProfileDependenciesFactory(2) }
  }
}
