package app.sync2

import io.reactivex.rxjava3.functions.Consumer
import sync2.OrdersSyncResult

/** Logs each step of a sync's progress. */
object SyncProgressLogger : Consumer<OrdersSyncResult> {
    override fun accept(result: OrdersSyncResult) = SyncService.logger.logArgs(result.count, result.total, "sync progress: {} of {}")
}
