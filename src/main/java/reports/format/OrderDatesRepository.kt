/*
 * Turns a DateRangePeriod into a TimeRange, using Calendars that read the current instant in the
 * settings time zone and a week start taken from the settings locale. The LIFETIME case and both
 * first-tracked helpers suspend on clock.fetchLatestDate and return its Failure unchanged. Most
 * period ends come from DateRangeUtils.endOfDay, which receives this repository, and endOfToday
 * gives the last millisecond of the current day.
 */
package reports.format

import app.core.result.Result2
import app.datefilter.DateEssential
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import app.storedate.StoreDateRepository
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import reports.time.DateRangeUtils

class OrderDatesRepository(
    val clock: StoreDateRepository,
    @JvmField internal val settings: DateEssential,
) {
    companion object {
        private val DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1)

        /**
         * Sets hour, minute, second and millisecond to their minimums, which are all zero, and
         * leaves the date alone; 14:37:05.250 on 18 March becomes 00:00:00.000 on 18 March.
         */
        private fun Calendar.resetToStartOfDay() {
            set(Calendar.HOUR_OF_DAY, getMinimum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getMinimum(Calendar.MINUTE))
            set(Calendar.SECOND, getMinimum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getMinimum(Calendar.MILLISECOND))
        }
    }

    /**
     * Read once at construction; for example, a US locale gives SUNDAY and many European locales
     * give MONDAY.
     */
    private val firstDayOfWeek = Calendar.getInstance(settings.locale).firstDayOfWeek

    /**
     * Each call reads the clock again, using the settings time zone and the default locale, so
     * week rules come from the default locale unless they are overridden.
     */
    private fun newCalendar(): Calendar {
        return Calendar.getInstance(settings.timeZone)
    }

    /**
     * Every listed period returns Success except LIFETIME, which can carry the clock's Failure.
     */
    suspend fun resolvePeriod(period: DateRangePeriod): Result2<TimeRange> {
        return when (period) {
            DateRangePeriod.TODAY -> {
                val calendar = newCalendar()
                calendar.resetToStartOfDay()
                Result2.Success(
                    TimeRange(
                        period = DateRangePeriod.TODAY,
                        fromDate = calendar.time,
                        toDate = DateRangeUtils.endOfDay(this),
                    ),
                )
            }

            DateRangePeriod.THIS_WEEK -> {
                val calendar = newCalendar()
                // Copies the locale's week start before DAY_OF_WEEK is set, so the day resolves
                // inside this locale's week and not the default locale's. With a Monday start, a
                // Wednesday resolves to the Monday two days earlier.
                calendar.firstDayOfWeek = firstDayOfWeek
                calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                calendar.resetToStartOfDay()
                Result2.Success(
                    TimeRange(
                        period = DateRangePeriod.THIS_WEEK,
                        fromDate = calendar.time,
                        toDate = DateRangeUtils.endOfDay(this),
                    ),
                )
            }

            DateRangePeriod.THIS_MONTH -> {
                val calendar = newCalendar()
                // Moves to the 1st of the current month, so 18 March 15:00 becomes 1 March 00:00
                // after the reset.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.resetToStartOfDay()
                Result2.Success(
                    TimeRange(
                        period = DateRangePeriod.THIS_MONTH,
                        fromDate = calendar.time,
                        toDate = DateRangeUtils.endOfDay(this),
                    ),
                )
            }

            DateRangePeriod.THIS_YEAR -> {
                val calendar = newCalendar()
                // Day 1 of the year is 1 January of the current year.
                calendar.set(Calendar.DAY_OF_YEAR, 1)
                calendar.resetToStartOfDay()
                Result2.Success(
                    TimeRange(
                        period = DateRangePeriod.THIS_YEAR,
                        fromDate = calendar.time,
                        toDate = DateRangeUtils.endOfDay(this),
                    ),
                )
            }

            DateRangePeriod.LAST_SEVEN_DAYS -> {
                val endCalendar = newCalendar()
                val endTime = endCalendar.time
                val startCalendar = newCalendar()
                startCalendar.time = endTime
                // Going back 6 days keeps the current time of day and counts today as the seventh
                // day. Calendar.add rolls the month and year, so 3 January 10:30 gives 28 December
                // 10:30 of the previous year.
                startCalendar.add(Calendar.DAY_OF_YEAR, -6)
                val startTime = startCalendar.time
                Result2.Success(
                    TimeRange(
                        period = DateRangePeriod.LAST_SEVEN_DAYS,
                        fromDate = startTime,
                        toDate = DateRangeUtils.endOfDay(this),
                    ),
                )
            }

            DateRangePeriod.LAST_THIRTY_DAYS -> {
                val endCalendar = newCalendar()
                val endTime = endCalendar.time
                val startCalendar = newCalendar()
                startCalendar.time = endTime
                // Going back 29 days gives a 30-day span that includes today, again keeping the
                // current time of day.
                startCalendar.add(Calendar.DAY_OF_YEAR, -29)
                val startTime = startCalendar.time
                Result2.Success(
                    TimeRange(
                        period = DateRangePeriod.LAST_THIRTY_DAYS,
                        fromDate = startTime,
                        toDate = DateRangeUtils.endOfDay(this),
                    ),
                )
            }

            DateRangePeriod.LIFETIME -> when (val firstTracked = clock.fetchLatestDate()) {
                is Result2.Success -> {
                    // The start is the fetched date with no reset, while the end is midnight at
                    // the start of today in the settings zone, computed through Joda.
                    Result2.Success(
                        TimeRange(
                            period = DateRangePeriod.LIFETIME,
                            fromDate = firstTracked.value,
                            toDate = DateTime(
                                Date().time, DateTimeZone.forTimeZone(settings.timeZone)
                            ).withTimeAtStartOfDay().toDate(),
                        ),
                    )
                }

                is Result2.Failure -> firstTracked
            }

            else -> {
                // Any DateRangePeriod not listed above is rejected here.
                throw IllegalArgumentException("Unexpected period")
            }
        }
    }

    /**
     * Pushes every time field to its maximum, so any instant today becomes 23:59:59.999 in the
     * settings time zone.
     */
    fun endOfToday(): Date {
        val calendar = newCalendar()
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND))
        return Date(calendar.timeInMillis)
    }

    suspend fun getFirstTrackedMillis(): Result2<Long> {
        return when (val firstTracked = clock.fetchLatestDate()) {
            is Result2.Success -> {
                // Truncates the fetched date to midnight in the settings zone; 5 March 18:20 gives
                // the epoch millis of 5 March 00:00.
                val calendar = newCalendar()
                calendar.time = firstTracked.value
                calendar.resetToStartOfDay()
                Result2.Success(calendar.timeInMillis)
            }

            is Result2.Failure -> firstTracked
        }
    }

    /**
     * Wraps the midnight millis from getFirstTrackedMillis in a Date and returns any Failure
     * unchanged.
     */
    suspend fun getFirstTrackedDate(): Result2<Date> {
        return when (val firstTracked = getFirstTrackedMillis()) {
            is Result2.Success -> Result2.Success(Date(firstTracked.value))
            is Result2.Failure -> firstTracked
        }
    }
}
