package datesplit

import app.charts.ChartRange
import app.core.result.Result2
import app.datefilter.DateEssential
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import com.google.android.gms.internal.measurement.y6_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.joda.time.DateTime
import org.joda.time.Days
import reports.format.DateFormatter
import reports.format.OrderDatesRepository
import reports.format.ReportsValueFormatter
import reports.withEndTimeOfDay
import sync.StaleAwareFetcher
import java.util.Date

/**
 * The old reports' calculator: the range of each step of a period (step 0 is the selected period, step n the n-th
 * period before it), the figures of a step and of each point of its chart, and the changes between two periods.
 * All calendar boundaries are taken in the shop's time zone.
 */
class DateHelper(
    private val fetcher: StaleAwareFetcher,
    private val repository: OrderDatesRepository,
    private val textFormatter: ReportsValueFormatter,
    private val dateFormatter: DateFormatter,
    val splitter: DateRangeSplitter,
    val dateEssential: DateEssential,
) {

    fun toDateTime(date: Date): DateTime = splitter.toDateTime(date)

    fun rangeAt(range: TimeRange, step: Int): TimeRange = when (range.period) {
        DateRangePeriod.TODAY -> getTimeRangeForToday(range, step)
        DateRangePeriod.THIS_WEEK -> getTimeRangeForThisWeek(range, step)
        DateRangePeriod.THIS_MONTH -> getTimeRangeForThisMonth(range, step)
        DateRangePeriod.THIS_YEAR -> getTimeRangeForThisYear(range, step)
        DateRangePeriod.LAST_SEVEN_DAYS -> getTimeRangeForLastSevenDays(range, step)
        DateRangePeriod.LAST_THIRTY_DAYS -> getTimeRangeForLastThirtyDays(range, step)
        else -> getTimeRangeByStep(range, step)
    }

    fun getTimeRangeForToday(range: TimeRange, step: Int): TimeRange {
        if (step == 0) return range
        val day = toDateTime(range.fromDate).minusDays(step).withTimeAtStartOfDay()
        return TimeRange(range.period, day.toDate(), day.withEndTimeOfDay().toDate())
    }

    fun getTimeRangeForThisWeek(range: TimeRange, step: Int): TimeRange {
        if (step == 0) return range
        val from = toDateTime(range.fromDate).minusWeeks(step).withTimeAtStartOfDay()
        return TimeRange(range.period, from.toDate(), from.plusDays(6).withEndTimeOfDay().toDate())
    }

    fun getTimeRangeForThisMonth(range: TimeRange, step: Int): TimeRange {
        if (step == 0) return range
        val from = toDateTime(range.fromDate).minusMonths(step).withDayOfMonth(1).withTimeAtStartOfDay()
        return TimeRange(range.period, from.toDate(), from.dayOfMonth().withMaximumValue().withEndTimeOfDay().toDate())
    }

    fun getTimeRangeForThisYear(range: TimeRange, step: Int): TimeRange {
        if (step == 0) return range
        val from = toDateTime(range.fromDate).minusYears(step).withDayOfYear(1).withTimeAtStartOfDay()
        return TimeRange(range.period, from.toDate(), from.dayOfYear().withMaximumValue().withEndTimeOfDay().toDate())
    }

    fun getTimeRangeForLastSevenDays(range: TimeRange, step: Int): TimeRange = shiftByDays(range, 7 * step)

    fun getTimeRangeForLastThirtyDays(range: TimeRange, step: Int): TimeRange = shiftByDays(range, 30 * step)

    // A custom range moves back by its own length in whole days: 1–7 Jan at step 1 gives 25–31 Dec.
    fun getTimeRangeByStep(range: TimeRange, step: Int): TimeRange {
        val from = toDateTime(range.fromDate).withTimeAtStartOfDay()
        val to = toDateTime(range.toDate).withTime(23, 59, 59, 999)
        val days = Days.daysBetween(from, to).days + 1
        return shiftByDays(range, days * step)
    }

    private fun shiftByDays(range: TimeRange, days: Int): TimeRange {
        if (days == 0) return range
        return TimeRange(
            range.period,
            toDateTime(range.fromDate).minusDays(days).toDate(),
            toDateTime(range.toDate).minusDays(days).toDate(),
        )
    }

    /**
     * A period has data when it ends on or after the day the shop's statistics begin.
     */
    suspend fun hasData(rangeOf: () -> TimeRange): Result2<Boolean> {
        val range = rangeOf()
        return when (val first = repository.getFirstTrackedDate()) {
            is Result2.Success -> {
                statsAvailableFrom = DateTime(first.value.time, splitter.toDateTime(first.value).zone)
                Result2.Success(!range.toDate.before(first.value))
            }
            is Result2.Failure -> first
        }
    }

    /**
     * The figures of the given step of the range.
     */
    suspend fun loadStats(range: TimeRange, step: Int, forceReload: Boolean): Result2<ChartRange> =
        loadRange(rangeAt(range, step), forceReload)

    /**
     * The figures of each point of the step's chart, one per part that [DateRangeSplitter] cuts the step into.
     * At most four parts load at once; the points keep the parts' order.
     */
    suspend fun loadBreakdown(range: TimeRange, step: Int, forceReload: Boolean): Result2<List<ChartRange>> {
        val stepRange = rangeAt(range, step)
        val parts = splitter.splitRange(stepRange).value
        val semaphore = Semaphore(4)
        val results = coroutineScope {
            parts.map { part ->
                async(Dispatchers.Default) { semaphore.withPermit { loadRange(part, forceReload) } }
            }.awaitAll()
        }
        val points = ArrayList<ChartRange>(results.size)
        for (result in results) {
            if (result !is Result2.Success) return result as Result2.Failure
            val point = result.value
            points.add(
                point.copy(
                    formattedRevenue = textFormatter.formatCompact(point.revenue),
                    formattedPeriod = dateFormatter.formatDateRange(point.start, point.end),
                ),
            )
        }
        return Result2.Success(points)
    }

    private suspend fun loadRange(range: TimeRange, forceReload: Boolean): Result2<ChartRange> =
        when (val fetched = fetcher.fetchIfStale(range, forceReload)) {
            is Result2.Success -> {
                val counts = fetched.value
                val orders = counts?.thirdValue ?: 0
                Result2.Success(
                    ChartRange(
                        start = range.fromDate,
                        end = range.toDate,
                        visitors = counts?.firstValue ?: 0,
                        productViews = counts?.secondValue ?: 0,
                        orders = orders,
                        placedOrdersSummary = textFormatter.formatPlain(orders),
                    ),
                )
            }
            is Result2.Failure -> fetched
        }

    /**
     * The share of the period's visitors that the count stands for, from 0 to 100.
     */
    fun barPercent(count: Int, stats: ChartRange): Int {
        if (stats.visitors == 0) return if (count == 0) 0 else 100
        return (count.toLong() * 100 / stats.visitors).toInt().coerceIn(0, 100)
    }

    /**
     * The change from the previous count in whole percent: 10 after 8 gives 25, 6 after 8 gives -25. From
     * nothing, any count is a rise of 100.
     */
    fun changePercent(current: Int, previous: Int): Int {
        if (previous == 0) return if (current == 0) 0 else 100
        return ((current - previous).toLong() * 100 / previous).toInt()
    }

    fun revenueChangePercent(current: Double, previous: Double): Int {
        if (y6_2.c(previous)) return if (y6_2.c(current)) 0 else 100
        return ((current - previous) * 100 / previous).toInt()
    }

    companion object {
        /**
         * The day the shop's statistics begin, as last read from the store; before the first read, the epoch.
         */
        @Volatile
        @JvmStatic
        var statsAvailableFrom: DateTime = DateTime(0L)
    }
}
