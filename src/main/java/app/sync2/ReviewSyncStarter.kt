package app.sync2

import sync2.SyncChain

class ReviewSyncStarter(private val request: SyncContext, private val listener: SyncService.SyncListener) {
    operator fun invoke(params: SyncParams) {
        // The placeholders are filled in argument order: local date first, then remote date.
        SyncService.logger.log(params.localDate, params.remoteDate, "Product reviews sync started. Local date: {}, remote date: {}")

        SyncChain.Builder()
            .loadingOperation(RunBlockingInvokeLambda)
            .addCleanupAction(LaunchCoroutineLambda)
            .loadingOperation(RunBlockingRangeLambda)
            .addCleanupAction(LaunchDeleteCoroutineLambda)
            .build().apply {
                progressListener = ReviewSyncResultHandler(params)
                // This action is added after build, so it comes after the builder's two cleanup
                // actions.
                addCleanupAction(SyncLaunchAction(params))
                val progress = params.syncState
                // Execution starts from the sync state saved in params.
                execute(request, listener, progress)
            }
    }
}
