package app.di10

import app.reports3.DayBoundaries
import app.timezone.TimeZoneHolder
import org.koin.core.definition.Definition

/**
 * This builds a new DayBoundaries each time it runs, on the time zone provider that TimeZoneHolder holds.
 */
internal val SessionDefinition: Definition<DayBoundaries> = { paramsHolder ->
    DayBoundaries(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
}
