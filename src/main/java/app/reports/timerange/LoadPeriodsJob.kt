/*
 * Rolls a custom date range forward in steps of its own length until it reaches today and stores
 * the result as selectedRange. It then rebuilds the view model's range list with one rangeAt entry
 * per step and posts the placeholders, selected position and restored step. applyRangeAt on the
 * last index runs last. Periods other than CUSTOM throw IllegalStateException.
 */
package app.reports.timerange

import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import kotlinx.coroutines.CoroutineScope

class LoadPeriodsJob(private val o: ReportsViewModel, private val period: TimeRange) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        o.run {
            val te = timeRangeCalculator
            // Shift the custom range forward by its own length until it reaches today
            val currentRange = when (period.period) {
                DateRangePeriod.CUSTOM -> {
                    val oldDateFrom = period.fromDate
                    val oldDateTo = period.toDate
                    val oldDateTimeFrom = te.toDateTime(oldDateFrom).withTimeAtStartOfDay()
                    val oldDateTimeTo = te.toDateTime(oldDateTo).withTime(23, 59, 59, 999)
                    // Inclusive day count: 1 Jan 00:00 to 7 Jan 23:59:59.999 gives 6 + 1 = 7.
                    val custDays = Days.daysBetween(oldDateTimeFrom, oldDateTimeTo).days + 1

                    val zone = DateTimeZone.forTimeZone(te.dateEssential.timeZone)
                    val todayStart = DateTime.now(zone).withTimeAtStartOfDay()
                    var pos = 0
                    var timeTo = DateTime(oldDateTimeTo.millis, zone)
                    var timeFrom = DateTime(oldDateTimeFrom.millis, zone)
                    // Example with 1–7 Jan and today 20 Jan: pos 0 gives back 7 Jan, pos 1 gives
                    // 14 Jan, pos 2 gives 21 Jan and stops, leaving 15–21 Jan.
                    while (timeTo.isBefore(todayStart)) {
                        timeFrom = oldDateTimeFrom.plusDays(custDays * pos)
                        timeTo = oldDateTimeTo.plusDays(custDays * pos)
                        pos++
                    }
                    val newRange = TimeRange(period.period, timeFrom.toDate(), timeTo.toDate())
                    selectedRange = newRange
                    isStatsLoaded.postValue(false)
                    newRange
                }
                else -> error("Unexpected period")
            }
            val zone = DateTimeZone.forTimeZone(te.dateEssential.timeZone)
            val oldDateFrom = period.fromDate
            val oldDateTo = period.toDate
            val oldDateTimeFrom = te.toDateTime(oldDateFrom).withTimeAtStartOfDay()
            val oldDateTimeTo = te.toDateTime(oldDateTo).withTime(23, 59, 59, 999)

            val custDays = Days.daysBetween(oldDateTimeFrom, oldDateTimeTo).days + 1
            var timeTo = DateTime(oldDateTimeTo.millis, zone)
            var LATEST = 0
            val todayStart = DateTime.now(zone).withTimeAtStartOfDay()
            // Recounts the same steps; in the example LATEST ends at 3, and it stays 0 when the
            // range already reaches today.
            while (timeTo.isBefore(todayStart)) {
                timeTo = oldDateTimeTo.plusDays(custDays * LATEST)
                LATEST++
            }
            // Last list index: 2 in the example, 0 when no shift was needed.
            val lastPos = if (LATEST==0) LATEST else LATEST-1
            updateRanges { list ->
                list.clear()
                var pos = 0

                while (pos <= lastPos) {
                    // Inserting at pos right after clear appends in order, so indexes 0..lastPos
                    // line up with the step numbers.
                    list.add(pos, timeRangeCalculator.rangeAt(currentRange, pos))
                    pos++
                }
            }
            setLoadingPlaceholders(LATEST)
            selectedPosition.postValue(lastPos)
            restoredStep.postValue(lastPos)
            applyRangeAt(lastPos)
        }
    }
}
