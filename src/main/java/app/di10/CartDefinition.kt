/*
 * Builds a DateRangeFormatter on the time zone provider in TimeZoneHolder's shared instance,
 * ignoring parameters.
 */
package app.di10

import app.reports3.DateRangeFormatter
import app.timezone.TimeZoneHolder
import org.koin.core.definition.Definition

internal val CartDefinition: Definition<DateRangeFormatter> = { paramsHolder ->
    DateRangeFormatter(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
}
