package reports2

/**
 * Values and timestamps are kept in separate mutable ArrayLists.
 */
data class ReportsLineChartDataSet(
    val title: String,
    @JvmField val entries: ArrayList<Float>,
    val timestamps: ArrayList<Long>
)
