package reports2

import com.github.mikephil.charting.data.Entry

/**
 * Chart points and timestamps are kept in separate mutable ArrayLists.
 */
data class ReportsLineChartDataSet(
    val title: String,
    @JvmField val entries: ArrayList<Entry>,
    val timestamps: ArrayList<Long>
)
