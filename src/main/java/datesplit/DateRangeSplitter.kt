/*
 * Divides a TimeRange into consecutive sub-ranges whose size depends on the range's length.
 * classify picks a SplitMode from the period and from the span measured in the configured time
 * zone, and splitRange builds the chunk list for that mode. Each chunk keeps the input's period.
 * Boundaries are computed as Joda DateTime values through toDateTime and turned back into Date. In
 * the DAYS, WEEKS, MONTHS and YEARS modes, chunks can start before fromDate or end after toDate,
 * and they are not trimmed here.
 */
package datesplit

import app.datefilter.DateEssential
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.MutableInterval
import reports.withEndTimeOfDay
import app.core.result.Result2

// Splits date ranges into chunks.

class DateRangeSplitter(val config: DateEssential) {

    /**
     * Reads the Date's epoch millis in config.timeZone, so every week, month and year boundary
     * below follows that zone rather than the JVM default.
     */
    fun toDateTime(date: Date) = DateTime(date.time, DateTimeZone.forTimeZone(config.timeZone))

    // Splits:

    fun splitRange(timeRange: TimeRange): Result2.Success<List<TimeRange>> {
        // Every branch returns a Success, and the mode from classify alone decides how the range
        // is cut.
        val timeRangePeriod = timeRange.period
        val mode = classify(timeRange)
        val result: Result2.Success<List<TimeRange>> = when (mode) {
            // A range of at most a day, or one given an unhandled period, comes back as a single
            // chunk equal to the input.
            SplitMode.NO_SPLIT -> Result2.Success(listOf(timeRange))
            SplitMode.LAST_THIRTY_DAYS -> {
                val array = ArrayList<TimeRange>()
                val toDT = toDateTime(timeRange.toDate)

                // Builds five weekly chunks walking back from toDate. i = 1 runs from the Monday
                // of toDate's week to toDate itself, i = 2 to 4 are full Monday-to-Sunday weeks,
                // and i = 5 runs from fromDate to the Sunday four weeks before toDate's week. For
                // a range ending on a Wednesday, the first chunk is that week's Monday to
                // Wednesday.
                for (i in 1..5) {
                    val fromDay =
                        toDT.minusWeeks(i - 1).withDayOfWeek(DateTimeConstants.MONDAY)
                            .withTimeAtStartOfDay()
                    val toDay =
                        (toDT.minusWeeks(i - 1).withDayOfWeek(DateTimeConstants.SUNDAY))
                            .withEndTimeOfDay()
                    when (i) {
                        1 -> array.add(TimeRange(timeRangePeriod, fromDay.toDate(), timeRange.toDate))
                        5 -> array.add(
                            TimeRange(
                                timeRangePeriod,
                                timeRange.fromDate,
                                Date(timeRange.fromDate.time + (toDay.millis - timeRange.fromDate.time))
                            )
                        )
                        else -> array.add(
                            TimeRange(
                                timeRangePeriod,
                                Date(timeRange.fromDate.time + (fromDay.millis - timeRange.fromDate.time)),
                                Date(timeRange.fromDate.time + (toDay.millis - timeRange.fromDate.time))
                            )
                        )
                    }
                }
                // The chunks were built newest first, so reversing puts them in chronological
                // order.
                array.reverse()
                Result2.Success(array)
            }
            SplitMode.DAYS -> {
                val array = ArrayList<TimeRange>()
                val fromDT = toDateTime(timeRange.fromDate)
                val toDT = toDateTime(timeRange.toDate)
                // Start of the week holding fromDate: its Monday, or the Sunday before it when the
                // configured week starts on Sunday.
                var fromDay: DateTime =
                    if (config.startsOnSunday()) fromDT.withDayOfWeek(DateTimeConstants.MONDAY)
                        .minusDays(1)
                        .withTimeAtStartOfDay()
                    else
                        fromDT.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay()
                // When the two ends fall in different ISO week numbers, the chunks start on
                // fromDate's own day instead of its week start.
                if (fromDT.weekOfWeekyear != toDT.weekOfWeekyear)  {
                    fromDay = fromDT.withTimeAtStartOfDay()
                }

                // There are at least seven daily chunks, even for a shorter range, so later chunks
                // can fall after toDate. More are added when toDate lies past the seventh day.
                for (i in 1..maxOf(7, Days.daysBetween(fromDay.toLocalDate(), toDT.toLocalDate()).days + 1)) {
                    // Each chunk is one whole local day. For example, fromDate on a Wednesday and
                    // toDate on the Friday of the same week, with a Monday start, give daysBetween
                    // 4; max(7, 5) then yields Monday through Sunday.
                    val from = fromDay.plusDays(i - 1)
                    val to = fromDay.plusDays(i - 1).withEndTimeOfDay()
                    array.add(
                        TimeRange(
                            timeRangePeriod,
                            Date(timeRange.fromDate.time + (from.millis - timeRange.fromDate.time)),
                            Date(timeRange.fromDate.time + (to.millis - timeRange.fromDate.time))
                        )
                    )
                }
                Result2.Success(array)
            }
            SplitMode.WEEKS -> {
                val array =
                    ArrayList<TimeRange>()
                var fromDay: DateTime
                // First day of toDate's month. It becomes the start of every chunk when both ends
                // share a month number.
                val toDT = toDateTime(timeRange.toDate).withDayOfMonth(1).withTimeAtStartOfDay()

                // At least five consecutive 7-day chunks, with more when the range reaches past
                // the fifth.
                val weekStart = toDateTime(timeRange.fromDate).withDayOfWeek(DateTimeConstants.MONDAY)
                    .minusDays(if (config.startsOnSunday()) 1 else 0)
                // In the same month there are exactly five weeks from the 1st, reaching day 35 and
                // so past the month's end. Otherwise the count is the whole weeks from weekStart
                // to toDate plus one: a 21-day gap gives 21 / 7 + 1 = 4, which is raised to 5.
                val chunkCount =
                    if (toDateTime(timeRange.fromDate).monthOfYear == toDateTime(timeRange.toDate).monthOfYear) 5
                    else maxOf(5, Days.daysBetween(weekStart.toLocalDate(), toDateTime(timeRange.toDate).toLocalDate()).days / 7 + 1)
                for (i in 1..chunkCount) {
                    // Gives the same value on every pass: fromDate's week start, Sunday or Monday
                    // according to config.
                    fromDay =
                        if (config.startsOnSunday()) toDateTime(timeRange.fromDate).withDayOfWeek(
                            DateTimeConstants.MONDAY
                        )
                            .minusDays(1).withTimeAtStartOfDay()
                        else
                            toDateTime(timeRange.fromDate).withDayOfWeek(DateTimeConstants.MONDAY)
                                .withTimeAtStartOfDay()

                    if (toDateTime(timeRange.fromDate).monthOfYear == toDateTime(timeRange.toDate).monthOfYear) fromDay =
                        toDT
                    // Chunk i spans days 7(i-1) through 7i-1 after fromDay and ends at the end of
                    // that last day.
                    val from = fromDay.plusDays((i - 1) * 7)
                    val to = fromDay.plusDays(i * 7).minusDays(1).withEndTimeOfDay()
                    array.add(
                        TimeRange(
                            timeRangePeriod,
                            Date(timeRange.fromDate.time + (from.millis - timeRange.fromDate.time)),
                            Date(timeRange.fromDate.time + (to.millis - timeRange.fromDate.time))
                        )
                    )
                }
                Result2.Success(array)
            }
            SplitMode.MONTHS -> {
                val base = ArrayList<TimeRange>()

                // Always builds twelve whole calendar months, starting with fromDate's month,
                // whatever the range's length. classify sends only spans touching at most twelve
                // months here.
                for (i in 1..12) {
                    val from = toDateTime(timeRange.fromDate)
                        .plusMonths(i - 1)
                        .withDayOfMonth(1)
                        .withTimeAtStartOfDay()

                    // Length of the calendar month containing from, taken from the interval of its
                    // month-of-year property.
                    val daysInMonth = Days.daysIn(
                        from.monthOfYear().toInterval()
                    ).days
                    // plusMonths clamps to a valid day (day 31 moved into a 30-day month becomes
                    // day 30), and withDayOfMonth then moves to the month's last day.
                    val to = toDateTime(timeRange.fromDate).plusMonths(i - 1).withDayOfMonth(
                        daysInMonth
                    ).withEndTimeOfDay()
                    base.add(
                        TimeRange(
                            timeRangePeriod,
                            Date(timeRange.fromDate.time + (from.millis - timeRange.fromDate.time)),
                            Date(timeRange.fromDate.time + (to.millis - timeRange.fromDate.time))
                        )
                    )
                }
                Result2.Success(base)
            }
            SplitMode.YEARS -> {
                val base =
                    ArrayList<TimeRange>()

                // One chunk per calendar year until the year of toDate is reached
                var i = 0
                while (true) {
                    // Chunk i covers the first to the last day of the year that is fromDate's year
                    // plus i.
                    val fromDT =
                        toDateTime(timeRange.fromDate).plusYears(i).withMonthOfYear(1)
                            .withDayOfMonth(
                                1
                            ).withTimeAtStartOfDay()
                    val toDT =
                        toDateTime(timeRange.fromDate).plusYears(i).withMonthOfYear(12)
                            .withDayOfMonth(
                                31
                            ).withEndTimeOfDay()
                    base.add(
                        TimeRange(
                            timeRangePeriod,
                            Date(timeRange.fromDate.time + (fromDT.millis - timeRange.fromDate.time)),
                            Date(timeRange.fromDate.time + (toDT.millis - timeRange.fromDate.time))
                        )
                    )
                    // The check runs after the chunk is added, so toDate's year gets its own
                    // chunk. A range touching three calendar years yields three chunks.
                    if (toDateTime(timeRange.toDate).year == toDT.year) break
                    i++
                }
                Result2.Success(base)
            }
        }

        return result
    }

    // Util

    fun classify(timeRange: TimeRange): SplitMode {
        // Hours and Days count whole units in the interval and drop any remainder. MutableInterval
        // throws IllegalArgumentException if toDate precedes fromDate.
        val fromDT = toDateTime(timeRange.fromDate)
        val toDT = toDateTime(timeRange.toDate)
        val hours = Hours.hoursIn(MutableInterval(fromDT, toDT)).hours
        val days = Days.daysIn(MutableInterval(fromDT, toDT)).days
        // Inclusive count of the calendar months touched: both ends in one month give 1, and
        // adjacent months give 2.
        val monthsBetween = (toDT.year * 12) + toDT.monthOfYear -
                ((fromDT.year * 12) + fromDT.monthOfYear) + 1

        // The tests run in order. The LAST_THIRTY_DAYS period wins at any length, and each later
        // test sees only ranges past the earlier bounds. So 23 hours gives NO_SPLIT, 3 days DAYS,
        // 20 days WEEKS, and 40 days across two or three months MONTHS.
        return when {
            timeRange.period ==
                    DateRangePeriod.LAST_THIRTY_DAYS -> SplitMode.LAST_THIRTY_DAYS
            hours <= 24 -> SplitMode.NO_SPLIT
            days <= 7 -> SplitMode.DAYS
            days < 32 -> SplitMode.WEEKS
            monthsBetween <= 12 -> SplitMode.MONTHS
            else -> SplitMode.YEARS
        }
    }

    /**
     * Chunking strategy chosen by classify and matched exhaustively by splitRange.
     */
    enum class SplitMode {
        LAST_THIRTY_DAYS,
        NO_SPLIT,
        DAYS,
        WEEKS,
        MONTHS,
        YEARS
    }
}
