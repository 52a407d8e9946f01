package app.di10

import analytics.reports.DashboardPeriodAnalytics
import app.analytics.Analytics2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DataSourceFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Despite its name, this holds the Analytics2 tracker. It is the only dependency
    // DashboardPeriodAnalytics receives.
    val dashboardPeriodAnalytics = scope.get<Analytics2>()

    return DashboardPeriodAnalytics(dashboardPeriodAnalytics)
  }

  companion object {

    internal val instance: DataSourceFactory by lazy { DataSourceFactory(2) }
  }
}
