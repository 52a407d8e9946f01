/*
 * Derives a time window and chart timescales from a report period type and hands them to
 * loadPeriodData. Each period type uses its own provider from providers to resolve the window's
 * end from the timestamp and offset, and the start is found by stepping back from that same
 * resolved value. CUSTOM falls into the else branches, so it gets the MONTH window but its own
 * compare timescale.
 */
package report.data

import app.reports3.ComparePeriod
import app.reports3.PeriodOffset
import app.reports3.ReportsPeriod
import app.reports3.ReportsTimescale
import java.time.temporal.TemporalAdjusters

suspend fun <PeriodData> ChartDataBuilder<PeriodData>.loadRangeData(
    rangeType: ReportsPeriod,
    timestamp: Long,
    periodOffset: PeriodOffset,
    filter: ComparePeriod,
    withComparison: Boolean): PeriodData {

    // The start steps back from the resolved end by one week for DAY, one year for WEEK, one day
    // for MONTH and CUSTOM, and about a month for YEAR, going through epoch seconds before the
    // step.
    val startTimestamp = when (rangeType) {
        ReportsPeriod.DAY -> (providers.clockProvider).toZonedDateTime((providers.clockProvider).resolveWeekPeriod(timestamp, periodOffset).toEpochSecond()).minusWeeks(1)
        ReportsPeriod.WEEK -> (providers.zoneProvider2).toZonedDateTime((providers.zoneProvider2).resolvePeriod(timestamp, periodOffset).toEpochSecond()).minusYears(1)
        ReportsPeriod.MONTH -> (providers.metricsProvider).toZonedDateTime((providers.metricsProvider).resolveMonthPeriod(timestamp, periodOffset).toEpochSecond()).minusDays(1)
        ReportsPeriod.YEAR -> {
            with (providers.periodProvider) {
                val startDate = resolvePeriod(timestamp, periodOffset)
                // a month step only when the date falls on the first day of a month, else 30 days
                if (startDate != startDate.with(TemporalAdjusters.firstDayOfMonth())) {
                    toZonedDateTime(startDate.toEpochSecond()).minusDays(30)
                } else toZonedDateTime(startDate.toEpochSecond()).minusMonths(1)
            }
        }
        else -> (providers.metricsProvider).toZonedDateTime((providers.metricsProvider).resolveMonthPeriod(timestamp, periodOffset).toEpochSecond()).minusDays(1)
    }.toEpochSecond()

    // These are the same resolve calls as above, so the end is exactly the point the start was
    // stepped back from.
    val endTimestamp = when (rangeType) {
        ReportsPeriod.DAY -> (providers.clockProvider).resolveWeekPeriod(timestamp, periodOffset)
        ReportsPeriod.WEEK -> (providers.zoneProvider2).resolvePeriod(timestamp, periodOffset)
        ReportsPeriod.MONTH -> (providers.metricsProvider).resolveMonthPeriod(timestamp, periodOffset)
        ReportsPeriod.YEAR -> (providers.periodProvider).resolvePeriod(timestamp, periodOffset)
        else -> (providers.metricsProvider).resolveMonthPeriod(timestamp, periodOffset)
    }.toEpochSecond()

    val timescale = when (rangeType) {
        ReportsPeriod.DAY -> ReportsTimescale.HOUR
        ReportsPeriod.WEEK, ReportsPeriod.MONTH, ReportsPeriod.CUSTOM -> ReportsTimescale.DAY
        ReportsPeriod.YEAR -> ReportsTimescale.MONTH
    }

    // Only WEEK differs from the main timescale here, comparing by week while charting by day;
    // MONTH and CUSTOM fall through to DAY.
    val compareTimescale = when (rangeType) {
        ReportsPeriod.DAY -> ReportsTimescale.HOUR
        ReportsPeriod.WEEK -> ReportsTimescale.WEEK
        ReportsPeriod.YEAR -> ReportsTimescale.MONTH
        else -> ReportsTimescale.DAY
    }

    return loadPeriodData(startTimestamp, endTimestamp, timescale, compareTimescale, filter, withComparison)
}
