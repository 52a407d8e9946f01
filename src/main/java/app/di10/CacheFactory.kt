/*
 * Koin definition object that returns a new ChartTimeZoneProvider, imported here as
 * TimeZoneProvider. It wraps the provider from the TimeZoneHolder singleton, and scope and
 * parameters go unused.
 */
package app.di10

import app.reports.dates.ChartTimeZoneProvider as TimeZoneProvider
import app.timezone.TimeZoneHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFactory : Lambda<TimeZoneProvider>(2), Function2<Scope, ParametersHolder, TimeZoneProvider> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): TimeZoneProvider {
    return TimeZoneProvider(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
  }
}
