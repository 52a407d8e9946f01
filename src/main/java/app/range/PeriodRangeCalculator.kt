/*
 * Converts a date preset into start and end epoch seconds. The end is computed first and the start
 * is derived from it. Ends are built from tomorrowStart(): it is used as is for the today and
 * rolling presets, while the calendar presets move it forward to the next month, year or week
 * boundary unless it already sits on one. The week boundary follows the first day of the week for
 * the user's country.
 */
package app.range

import app.reports.model.ReportsDashboardPeriodsDate
import app.reports3.DatePreset
import app.reports3.DayBoundaries
import app.timezone.AppConfig
import app.timezone.TimeZoneHolder.ConfigHook
import app.timezone.TimeZoneHolder.TimeZoneProvider
import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale

class PeriodRangeCalculator(
    private val configHook: ConfigHook,
    timeZoneProvider: TimeZoneProvider,
) : DayBoundaries(timeZoneProvider) {
    fun calculateRange(period: DatePreset): ReportsDashboardPeriodsDate {
        val endDate = when (period) {
            DatePreset.TODAY, DatePreset.LAST_SEVEN_DAYS, DatePreset.LAST_THIRTY_DAYS -> {
                tomorrowStart()
            }

            DatePreset.THIS_MONTH -> tomorrowStart().let {
                // End is the first day of the month after today's month. For example, tomorrow on
                // Mar 15 gives an end of Apr 1 and a start of Mar 1, while tomorrow on Mar 1 gives
                // an end of Mar 1 and a start of Feb 1.
                if (it == it.with(TemporalAdjusters.firstDayOfMonth())) {
                    tomorrowStart()
                } else {
                    tomorrowStart().with(TemporalAdjusters.firstDayOfNextMonth())
                }
            }

            // The same rule applies per year. A tomorrow inside the year gives an end of next
            // January 1 and a start of this January 1; a tomorrow on January 1 ends there and
            // starts a year earlier.
            DatePreset.THIS_YEAR -> tomorrowStart().let {
                if (it == it.with(TemporalAdjusters.firstDayOfYear())) {
                    tomorrowStart()
                } else {
                    tomorrowStart().with(TemporalAdjusters.firstDayOfNextYear())
                }
            }
            else -> {
                // The week starts on Sunday or Monday depending on the user's locale
                val firstDayOfWeek =
                    Calendar
                        .getInstance(Locale(AppConfig.userCountry))
                        .firstDayOfWeek

                val sundayIsStartOfWeek = firstDayOfWeek == Calendar.SUNDAY

                val dayOfWeek = if (sundayIsStartOfWeek) {
                    DayOfWeek.SUNDAY
                } else {
                    DayOfWeek.MONDAY
                }

                // With a Monday start, a Thursday tomorrow moves ahead to the next Monday, while a
                // Monday tomorrow stays put, so the range is the week ending the day before it; a
                // Sunday start works the same way.
                tomorrowStart().let {
                    if (it.dayOfWeek != dayOfWeek) {
                        tomorrowStart().with(TemporalAdjusters.next(dayOfWeek))
                    } else {
                        tomorrowStart().with(TemporalAdjusters.previousOrSame(dayOfWeek))
                    }
                }
            }
        }

        val startDate = when (period) {
            // Rolling starts count back from tomorrowStart() rather than from the end: one day,
            // seven days (one week) or thirty days.
            DatePreset.TODAY -> tomorrowStart().minusDays(1)
            DatePreset.LAST_SEVEN_DAYS -> tomorrowStart().minusWeeks(1)
            DatePreset.LAST_THIRTY_DAYS -> tomorrowStart().minusDays(30)
            DatePreset.THIS_MONTH -> endDate.minusMonths(1)
            DatePreset.THIS_YEAR -> endDate.minusYears(1)
            else -> endDate.minusWeeks(1)
        }

        return ReportsDashboardPeriodsDate(
            startDate.toEpochSecond(),
            endDate.toEpochSecond()
        )
    }
}
