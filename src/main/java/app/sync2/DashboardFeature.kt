package app.sync2

/** Whether a sync is running or waiting to run; SyncService clears both when it cancels every sync. */
class DashboardFeature {
    @Volatile
    var isRunning: Boolean = false

    @Volatile
    var isPending: Boolean = false
}
