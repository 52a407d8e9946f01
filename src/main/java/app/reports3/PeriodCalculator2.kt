/*
 * Works out month boundaries for moving through report periods in the provider's time zone. A
 * timestamp of -1 stands for tomorrow's start in the default zone. Other timestamps are shifted to
 * a month boundary according to the requested offset, and a current-period end in the future is
 * clamped to tomorrow's start.
 */
package app.reports3

import app.timezone.TimeZoneHolder
import app.timezone.TimeZoneHolder.TimeZoneProvider
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

class PeriodCalculator2(zoneProvider: TimeZoneProvider) : PeriodCalculator(zoneProvider) {

    fun resolvePeriod(timestamp: Long, offset: PeriodOffset): ZonedDateTime {
        // Here -1 means no end was chosen, and the result is the start of the day after today in
        // the provider's zone.
        return if (timestamp == -1L) {
            LocalDate.now((zoneProvider as TimeZoneHolder.DefaultTimeZoneProvider).timeZone.toZoneId())
                .atStartOfDay(zoneProvider.timeZone.toZoneId())
                .plusDays(1)
        } else {
            val time = toZonedDateTime(timestamp)
            val firstDayOfThisMonth = TemporalAdjusters.firstDayOfMonth()
            val firstDayOfNextMonth = TemporalAdjusters.firstDayOfNextMonth()

            // This is true only when time already falls on day 1 of its month. firstDayOfMonth
            // keeps the time of day, so 1 March compares equal and 15 March does not.
            val isCorrectTime = time == time.with(firstDayOfThisMonth)

            // For the current period, any end at or after tomorrow's start is clamped to
            // tomorrowStart(). The exception is when it equals the first of the month after
            // tomorrow.
            if (time >= tomorrowStart() && offset == PeriodOffset.CURRENT_PERIOD && time != tomorrowStart().with(
                    firstDayOfNextMonth
                )
            ) {
                return tomorrowStart()
            }

            // The result is this when's value. CURRENT turns 15 March into 1 April and leaves 1
            // March unchanged. PREV turns 1 March into 1 February and 15 March into 1 March. NEXT
            // turns 1 March into 1 April and 15 March into 1 March.
            when (offset) {
                PeriodOffset.CURRENT_PERIOD ->
                    if (isCorrectTime) time.with(firstDayOfThisMonth)
                    else time.with(firstDayOfNextMonth)

                PeriodOffset.PREV_PERIOD ->
                    if (isCorrectTime) time.minusMonths(1)
                    else time.with(firstDayOfThisMonth)

                PeriodOffset.NEXT_PERIOD ->
                    if (isCorrectTime) time.plusMonths(1)
                    else time.with(firstDayOfThisMonth)
            }
        }
    }
}
