/*
 * Loads period data for a window that is one day longer than the given span and starts at the
 * span's first day, right after the span, or right before it. Spans under three days are charted
 * by hour and longer ones by day, and the same timescale is also passed for comparison.
 */
package report.data

import app.reports3.ComparePeriod
import app.reports3.PeriodOffset
import app.reports3.ReportsTimescale

suspend fun <PeriodData> ChartDataBuilder<PeriodData>.loadPeriodOffset(
    startTime: Long,
    endTime: Long,
    periodOffset: PeriodOffset,
    filter: ComparePeriod,
    withComparison: Boolean): PeriodData {
    val days = providers.daysBetween(startTime, endTime)
    val timescale = if (days < 3) ReportsTimescale.HOUR else ReportsTimescale.DAY

    // If daysBetween returns 6, range is 7, so PREV_PERIOD starts 7 days before the span's day
    // start and the window ends 7 days after its own start.
    val range = days+1

    val date = providers.startOfDay(startTime)
    val startOfDay = when (periodOffset) {
        PeriodOffset.CURRENT_PERIOD -> date
        PeriodOffset.NEXT_PERIOD -> date.plusDays(range)
        PeriodOffset.PREV_PERIOD -> date.minusDays(range)
    }
    val startDate = startOfDay.toEpochSecond()
    val endDate = providers.toZonedDateTime(startDate).plusDays(range).toEpochSecond()

    return loadPeriodData(startDate, endDate, timescale, timescale, filter, withComparison)
}
