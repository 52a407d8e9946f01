/*
 * Koin definition object that ignores its scope and parameters. It returns a new
 * ReportDetailModalOpener built on the AnalyticsTracker object rather than on a tracker resolved
 * from the scope.
 */
package app.di10

import analytics.reports.ReportDetailModalOpener
import app.api.AnalyticsTracker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteSourceFactory : Lambda<ReportDetailModalOpener>(2), Function2<Scope, ParametersHolder, ReportDetailModalOpener> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): ReportDetailModalOpener {
    return ReportDetailModalOpener(AnalyticsTracker)
  }
}
