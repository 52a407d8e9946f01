/*
 * Starts the product reviews sync. It logs the local and remote dates, builds a chain of two
 * loading and saving pairs, and then runs it.
 */
package app.sync2

import app.sync.callbacks.SyncProgress
import sync2.SyncChain

class ReviewSyncStarter(private val request: SyncContext, private val listener: SyncService.SyncListener) {
    operator fun invoke(params: SyncParams) {
        SyncService.logger.log(params.localDate, params.remoteDate, "Product reviews sync started. Local date: {}, remote date: {}")

        SyncChain.SyncChainBuilder()
            .loadingOperation(RunBlockingInvokeLambda)
            .withSavingOperation(LaunchCoroutineLambda)
            .loadingOperation(RunBlockingRangeLambda)
            .withSavingOperation(LaunchDeleteCoroutineLambda)
            .build().apply {
                // Both the listener and the cleanup action are attached before execute, so the
                // run's progress and its cleanup reach them.
                progressListener = ReviewSyncResultHandler(params)::invoke
                addCleanupAction(SyncLaunchAction(params)::invoke)
                // A saved syncState lets the chain resume; without one it starts from a fresh
                // SyncProgress.
                val progress = params.syncState ?: SyncProgress()
                execute(request, listener, progress)
            }
    }
}
