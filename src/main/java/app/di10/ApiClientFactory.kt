/*
 * Koin definition lambda that builds a new TimescaleDateFormatter on each call and ignores its
 * scope and parameters. The formatter's zone provider comes from the TimeZoneHolder singleton, and
 * callers share one lazily created instance.
 */
package app.di10

import app.reports.dates.TimescaleDateFormatter
import app.timezone.TimeZoneHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiClientFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return TimescaleDateFormatter(zoneProvider = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
  }

  companion object {

    internal val instance: ApiClientFactory by lazy { ApiClientFactory(2) }
  }
}
