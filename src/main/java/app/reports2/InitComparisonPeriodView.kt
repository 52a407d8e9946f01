/*
 * Command posted to set up the comparison selector, carrying the report period, the chosen
 * comparison period and the dropdown items, which may be empty.
 */
package app.reports2

import app.reports3.ComparePeriod
import app.reports3.ReportsPeriod
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget.ReportsDropdownItem

data class InitComparisonPeriodView(
    val reportsPeriods: ReportsPeriod,
    val selectedComparisonPeriod: ComparePeriod,
    val comparisonPeriods: List<ReportsDropdownItem>
) : AppStyles()
