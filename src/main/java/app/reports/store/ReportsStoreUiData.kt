package app.reports.store

import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric
import com.github.mikephil.charting.data.Entry

/**
 * Display state for one metric; value, description, growth and entries default to null.
 */
internal data class ReportsStoreUiData(
    val type: ReportsMetric,
    val containsValues: Boolean,
    val value: String? = null,
    val description: String? = null,
    val growth: ReportDetailsGrowth? = null,
    val entries: List<Entry>? = null
)
