package app.reports

import app.reports.store.ReportsStoreUiData
import app.reports3.DatePreset

/**
 * What the store reports screen shows: where the load stands, the chosen period, one row per metric (visitors,
 * orders, conversion) and the period's subtitle (ReportsPeriodPresenter.createFilter).
 */
internal data class ReportsStoreState(
    val loadingState: ReportsLoadingState = ReportsLoadingState.LOADING,
    val selectedPeriod: DatePreset? = null,
    val data: List<ReportsStoreUiData> = emptyList(),
    val subtitle: Any? = null,
)
