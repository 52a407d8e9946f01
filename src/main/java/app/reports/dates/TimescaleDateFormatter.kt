/*
 * Formats epoch-second timestamps as text whose detail depends on the report timescale, in the
 * zone given by the provider.
 */
package app.reports.dates

import app.reports3.DateRangeFormatter
import app.reports3.ReportsTimescale
import app.timezone.TimeZoneHolder
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class TimescaleDateFormatter(
    zoneProvider: TimeZoneHolder.TimeZoneProvider,
) : DateRangeFormatter(zoneProvider) {

    /**
     * Returns toLocalDateTime of the timestamp itself, without shifting it.
     */
    override fun previousDay(timestamp: Long): LocalDateTime {
        return toLocalDateTime(timestamp)
    }

    fun formatDate(timescale: ReportsTimescale, timestamp: Long?): String? {
        if (timestamp != null) {
            // Timescales are compared by timescaleValue. Hourly shows the time of day, monthly
            // shows only month and year, and any other timescale shows the day.
            val pattern = if (timescale.timescaleValue == ReportsTimescale.HOUR.timescaleValue) {
                "d MMM y HH:mm"
            } else if (timescale.timescaleValue == ReportsTimescale.MONTH.timescaleValue) {
                "MMM y"
            } else {
                "d MMM y"
            }
            // The timestamp is read as seconds, not milliseconds. The cast throws
            // ClassCastException if the provider is not a DefaultTimeZoneProvider.
            return LocalDateTime.ofInstant(
                Instant.ofEpochSecond(timestamp),
                (zoneProvider as TimeZoneHolder.DefaultTimeZoneProvider).getTimeZone().toZoneId()
            ).format(DateTimeFormatter.ofPattern(pattern))
        }
        // A null timestamp yields null, not an empty string.
        return null
    }
}
