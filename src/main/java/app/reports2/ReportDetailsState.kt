/*
 * Immutable state of a report screen, changed only through copy; the out variance lets a state of
 * any ReportsConfig subtype be passed where ReportDetailsState<ReportsConfig> is expected.
 */
package app.reports2

import app.reports3.ComparePeriod
import app.reports3.ReportsPeriod
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget
import reports2.LoadingMode
import reports2.ReportsConfig

data class ReportDetailsState<out PeriodData : ReportsConfig>(
    val loadingState: LoadingMode,
    val selectedPeriod: ReportsPeriod,
    val selectedComparisonPeriod: ComparePeriod,
    val comparisonPeriods: List<ReportDetailsCompareDropdownWidget.ReportsDropdownItem>,
    val data: PeriodData,
    val isCustomPeriodSelected: Boolean,
) {
    /**
     * Starting state: a month compared with the previous period, not loading, and with no dropdown
     * items yet.
     */
    constructor(data: PeriodData) : this(
        loadingState = LoadingMode.NONE,
        selectedPeriod = ReportsPeriod.MONTH,
        selectedComparisonPeriod = ComparePeriod.PREVIOUS_PERIOD,
        comparisonPeriods = emptyList(),
        data = data,
        isCustomPeriodSelected = false,
    )

    val isLoading get() = loadingState != LoadingMode.NONE
}
