package app.charts

import java.util.Date

/**
 * A span of a report's chart: a whole selected period, or the period of one point of the chart. A point counts as
 * inside a period when its start lies in [start, end).
 */
data class ChartRange(
    @JvmField val start: Date,
    @JvmField val end: Date,
)
