package app.sync.callbacks

import sync.Page
import sync2.SyncPair

/**
 * Runner for sync actions.
 */
class ActionRunner(
    val source: SyncPair<Any>, val task: Page
) : () -> Unit {
    /**
     * Each call passes the same stored page to the pair's saving operation.
     */
    override fun invoke() {
        source.savingOperation(task)
    }
}
