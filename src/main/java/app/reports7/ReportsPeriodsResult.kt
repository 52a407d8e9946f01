/*
 * Groups a selected date preset with its timescale and dashboard dates into one value.
 */
package app.reports7

import app.reports3.DatePreset
import app.reports3.ReportsTimescale
import app.reports.model.ReportsDashboardPeriodsDate

data class ReportsPeriodsResult(
    val selectedPeriod: DatePreset,
    val timeScale: ReportsTimescale,
    val dates: ReportsDashboardPeriodsDate,
)
