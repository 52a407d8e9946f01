/*
 * Pairs a report metric with an optional display value and optional growth.
 */
package reports.dashboard

import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric

data class ReportsDashboardUiData(
    @JvmField val type: ReportsMetric,
    @JvmField val value: String?,
    @JvmField val growth: ReportDetailsGrowth?
)
