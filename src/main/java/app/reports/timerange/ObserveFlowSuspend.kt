package app.reports.timerange

import kotlinx.coroutines.flow.conflate

private class ObserveFlowSuspend(private val o: ReportsViewModel) {

    suspend fun observe() {
        o.run {
            // Each emission forces a reload and restores the saved range with notification.
            appConfig.supplyLocations.conflate().collect {
                forceReload = true
                restoreSavedRange(notify = true)
            }
        }
    }
}
