package app.visitors

/**
 * Holds six visitor metrics as non-null floats. Each metric is paired with a nullable percentage,
 * so a percentage can be missing while its metric is always present.
 */
internal data class VisitorsAggregatedData(
    val totalVisits: Float,
    val totalVisitors: Float,
    val visitDuration: Float,
    val visitsPerVisitor: Float,
    val viewedPages: Float,
    val bounceRate: Float,
    val totalVisitsPercent: Float?,
    val totalVisitorsPercent: Float?,
    val visitDurationPercent: Float?,
    val visitsPerVisitorPercent: Float?,
    val viewedPagesPercent: Float?,
    val bounceRatePercent: Float?,
)
