package app.di10

import app.range.PeriodRangeCalculator
import app.timezone.TimeZoneHolder
import org.koin.core.definition.Definition

/**
 * Both values are read from the shared TimeZoneHolder instance each time this definition runs.
 */
internal val ConfigDefinition: Definition<PeriodRangeCalculator> = { paramsHolder ->
    PeriodRangeCalculator(
        dayBoundaries2 = TimeZoneHolder.Holder.instance.dayBoundaries,
        timeZoneProvider = TimeZoneHolder.Holder.instance.timeZoneProvider,
    )
}
