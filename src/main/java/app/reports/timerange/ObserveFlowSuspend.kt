package app.reports.timerange

import kotlinx.coroutines.flow.FlowKt

private class ObserveFlowSuspend(private val o: ReportsViewModel) {

    suspend fun observe() {
        o.run {
            // Each emission forces a reload and restores the saved range with notification.
            FlowKt.a(appConfig.supplyLocations).collect {
                forceReload = true
                restoreSavedRange(notify = true)
            }
        }
    }
}
