package app.dashboard3

import androidx.datastore.preferences.protobuf.n_2
import app.reports3.DatePreset
import app.reports3.ReportsTimescale
import app.reports3.UnixTimestamp
import reports.dashboard.ReportsDashboardUiData

/*
   ViewState containing UI-bound dashboard data, timestamps, and loading state.
 */
data class ReportsDashboardState(
    val subtitle: n_2?,
    val isLoading: Boolean,
    val selectedDashboardPeriods: DatePreset,
    val timeScale: ReportsTimescale,
    val startUnixTimestamp: UnixTimestamp,
    val endUnixTimestamp: UnixTimestamp,
    val data: List<ReportsDashboardUiData>,
)
