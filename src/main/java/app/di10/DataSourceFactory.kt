/*
 * Koin definition lambda that resolves Analytics from the calling scope and wraps it in a new
 * DashboardPeriodAnalytics, returned as Any.
 */
package app.di10

import analytics.reports.DashboardPeriodAnalytics
import app.auth3.Analytics
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DataSourceFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The analytics is the only dependency DashboardPeriodAnalytics receives.
    val dashboardPeriodAnalytics = scope.get<Analytics>()

    return DashboardPeriodAnalytics(dashboardPeriodAnalytics)
  }

  companion object {

    /**
     * Arity 2 matches invoke's scope and parameters arguments, and the instance is created on
     * first access.
     */
    internal val instance: DataSourceFactory by lazy { DataSourceFactory(2) }
  }
}
