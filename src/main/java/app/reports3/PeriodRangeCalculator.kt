/*
 * Turns a start timestamp and a PeriodOffset into a boundary date: the inherited toZonedDateTime
 * gives the base date, which is moved to a month or year start while its time of day is kept.
 */
package app.reports3

import app.timezone.TimeZoneHolder
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

class PeriodRangeCalculator(
    zoneProvider: TimeZoneHolder.TimeZoneProvider
) : PeriodCalculator(zoneProvider) {

    fun resolvePeriod(
        startTimestamp: Long,
        offset: PeriodOffset,
    ): ZonedDateTime {

        val baseDate = toZonedDateTime(startTimestamp)
        val firstDayOfYear = baseDate.with(TemporalAdjusters.firstDayOfYear())
        val firstDayOfMonth = baseDate.with(TemporalAdjusters.firstDayOfMonth())

        // Example: a base of 15 Mar 10:00 gives 1 Apr 10:00 for CURRENT_PERIOD and 1 Jan 10:00 of
        // that year for both year offsets. A base of 1 Jan gives that same date for CURRENT_PERIOD
        // and 1 Jan of the previous or next year for the year offsets.
        return when (offset) {
            PeriodOffset.CURRENT_PERIOD ->
                if (baseDate == firstDayOfMonth)
                    firstDayOfMonth
                else
                    baseDate.with(TemporalAdjusters.firstDayOfNextMonth())

            PeriodOffset.PREV_PERIOD ->
                if (baseDate == firstDayOfYear)
                    baseDate.minusYears(1)
                else
                    firstDayOfYear

            PeriodOffset.NEXT_PERIOD ->
                if (baseDate == firstDayOfYear)
                    baseDate.plusYears(1)
                else
                    firstDayOfYear
        }
    }
}
