/*
 * Builds a PeriodRangeCalculator from the hook and the time zone provider held by TimeZoneHolder's
 * shared instance, ignoring parameters.
 */
package app.di10

import app.range.PeriodRangeCalculator
import app.timezone.TimeZoneHolder
import org.koin.core.definition.Definition

internal val ConfigDefinition: Definition<PeriodRangeCalculator> = { paramsHolder ->
    PeriodRangeCalculator(
        configHook = TimeZoneHolder.Holder.INSTANCE.hook,
        timeZoneProvider = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider,
    )
}
