package app.sync2

import io.reactivex.rxjava3.functions.Consumer

/** Logs the error a sync ended with. */
object SyncErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) = SyncService.logger.logError("sync failed", error)
}
