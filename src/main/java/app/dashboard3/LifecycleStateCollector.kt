package app.dashboard3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.reports.period.ReportsPeriodsStore
import com.ecwid.android.impl.dashboard.ui.ReportsDashboardFragment

/*
   Collects period selections while the lifecycle is at least STARTED and
   applies each one to the fragment's dashboard view model.
*/
internal class LifecycleStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ReportsPeriodsStore,
    private val fragment: ReportsDashboardFragment,
) {

    suspend fun collect() {
        // Suspends until the lifecycle is destroyed. Collection is cancelled below STARTED, and on
        // each restart observe() is called again.
        lifecycleOwner
            .lifecycle
            .repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission goes to the view model held when it arrives. Store selections
                // always pass preservePeriod as false.
                viewModel.observeState().collect { result ->
                    fragment.dashboardViewModel.applyRange(
                        result.selectedPeriod,
                        result.timeScale,
                        result.dates.startUnixTimestamp,
                        result.dates.endUnixTimestamp,
                        false
                    )
                }
            }
    }
}
