package app.sync.callbacks

import app.sync.core.SyncCallback
import app.sync2.SyncContext
import paging.Page
import sync2.SyncPair

/**
 * Runs a sync chain's operations in order, resuming at the operation and position that [progress] holds. Each operation
 * loads its data a page at a time (offset, page size) and saves each page, until a page is empty or reaches the total,
 * or its jump condition says to go on to the next operation. Every saved page is reported as progress, tagged with its
 * operation's index. A stopped context ends the run with an InterruptedException.
 */
class SyncRunner {

    fun run(
        operations: List<SyncPair<*>>,
        context: SyncContext,
        callback: SyncCallback?,
        progress: SyncProgress,
        onProgress: (SyncProgress) -> Unit,
    ) {
        for (index in progress.operationIndex until operations.size) {
            @Suppress("UNCHECKED_CAST")
            val operation = operations[index] as SyncPair<Page>
            val reportRange = RangeChangeHandler(callback, onProgress, index)
            var offset = if (index == progress.operationIndex) progress.progress else 0
            while (!operation.jumpToNextStep()) {
                if (context.isStopped()) throw InterruptedException("Sync stopped")
                val page = operation.loadingOperation(offset, PAGE_SIZE)
                ActionRunner(operation, page).invoke()
                offset = page.offset + page.pageSize
                reportRange(offset, page.totalSize)
                if (page.isEmpty() || offset >= page.totalSize) break
            }
        }
    }

    companion object {
        /** How many items a page asks for. */
        const val PAGE_SIZE = 100
    }
}
