package app.reports.timerange

import kotlinx.coroutines.flow.conflate

internal class ObserveFlowSuspend(private val o: ReportsViewModel) {

    suspend fun observe() {
        o.run {
            // Each emission forces a reload and restores the saved range, or loads afresh when none is saved.
            dataStoreSource.dataFlow.conflate().collect {
                forceReload = true
                restoreSavedRange(keepCurrent = false)
            }
        }
    }
}
