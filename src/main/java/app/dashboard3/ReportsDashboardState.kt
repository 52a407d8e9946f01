package app.dashboard3

import androidx.datastore.preferences.protobuf.n_2
import app.reports3.DatePreset
import app.reports3.ReportsTimescale
import reports.dashboard.ReportsDashboardUiData

/*
   ViewState containing UI-bound dashboard data, timestamps, and loading state.
 */
data class ReportsDashboardState(
    val subtitle: n_2?,
    val isLoading: Boolean,
    val selectedDashboardPeriods: DatePreset,
    val timeScale: ReportsTimescale,
    /** Unix timestamps: -1 until a range is loaded. */
    val startUnixTimestamp: Long,
    val endUnixTimestamp: Long,
    val data: List<ReportsDashboardUiData>,
)
