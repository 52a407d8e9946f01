package app.visitors

import reports2.ReportsConfig
import reports2.ReportsLineChartData
import reports2.ReportsProportionalData
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsTimescale
import app.reports3.UnixTimestamp

/**
 * Period bounds and navigation flags come from ReportsConfig; the customer and device breakdowns
 * are never null but may be empty.
 */
internal data class VisitorsPeriodData(
    override val startTimestamp: UnixTimestamp,
    override val endTimestamp: UnixTimestamp,
    override val chartData: ReportsLineChartData?,
    override val textPeriod: String?,
    override val growthValue: ReportDetailsGrowth?,
    override val timeScale: ReportsTimescale,
    override val isNextPeriodEnabled: Boolean,
    override val isPrevPeriodEnabled: Boolean,
    val customersData: List<ReportsProportionalData>,
    val devicesData: List<ReportsProportionalData>,
) : ReportsConfig
