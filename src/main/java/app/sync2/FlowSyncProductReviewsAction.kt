/*
 * Starts the reviews sync shared through syncCache7 and wraps its Rx progress stream, converted to
 * a Flow, in SyncProgressFlow.
 */
package app.sync2

import kotlinx.coroutines.rx3.asFlow

object FlowSyncProductReviewsAction : () -> SyncProgressFlow {
    override fun invoke(): SyncProgressFlow {
        val flow = SyncService.startSharedSync(
            SyncService.syncCache7,
            ProductReviewsSync()
        ).asFlow()
        return SyncProgressFlow(flow)
    }
}
