package app.di10

import analytics.reports.ReportAnalytics
import app.auth3.Analytics
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocalDataSourceFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Analytics is the only dependency. It must be defined in the scope, or resolving
    // ReportAnalytics throws.
    val analyticsTracker = scope.get<Analytics>()

    return ReportAnalytics(analyticsTracker)
  }

  companion object {

    internal val instance: LocalDataSourceFactory by lazy { LocalDataSourceFactory(2) }
  }
}
