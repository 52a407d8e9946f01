package reports.dashboard

import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric

/**
 * A metric may come without a value or a growth figure; both are nullable.
 */
internal data class ReportsDashboardUiData(
    val type: ReportsMetric,
    val value: String?,
    val growth: ReportDetailsGrowth?
)
