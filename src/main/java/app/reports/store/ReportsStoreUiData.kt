/*
 * Display data for one report metric: type and containsValues are required, while value,
 * description, growth and chart entries stay null when absent.
 */
package app.reports.store

import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric
import com.github.mikephil.charting.data.Entry

internal data class ReportsStoreUiData(
    @JvmField val type: ReportsMetric,
    @JvmField val containsValues: Boolean,
    @JvmField val value: String? = null,
    @JvmField val description: String? = null,
    @JvmField val growth: ReportDetailsGrowth? = null,
    @JvmField val entries: List<Entry>? = null
)
