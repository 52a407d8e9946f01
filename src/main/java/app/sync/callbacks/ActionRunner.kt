/*
 * Defers a save: calling the runner passes the stored page to source.savingOperation.
 */
package app.sync.callbacks

import paging.Page
import sync2.SyncPair

/**
 * Runner for sync actions.
 */
class ActionRunner(
    val source: SyncPair<Page>, val task: Page
) : () -> Unit {
    override fun invoke() {
        source.savingOperation(task)
    }
}
