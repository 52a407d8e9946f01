/*
 * Koin definition object that ignores its scope and parameters. It returns a new TimeRangeProvider
 * bound to the time zone provider held by the TimeZoneHolder singleton.
 */
package app.di10

import app.reports3.TimeRangeProvider
import app.timezone.TimeZoneHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthStorageFactory : Lambda<TimeRangeProvider>(2), Function2<Scope, ParametersHolder, TimeRangeProvider> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): TimeRangeProvider {
    return TimeRangeProvider(zoneProvider = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
  }
}
