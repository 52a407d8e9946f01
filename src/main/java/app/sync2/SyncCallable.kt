/*
 * Wraps a sync function and its two arguments as a Callable, so startSharedSync can run it through
 * Single.fromCallable on an io thread.
 */
package app.sync2

import app.sync2.SyncService.SyncListener
import java.util.concurrent.Callable

class SyncCallable(
    private val function: (ActionCancellable, SyncListener) -> Unit,
    private val cancellable: ActionCancellable,
    private val listener: SyncListener
) : Callable<Unit> {
    override fun call() { function(cancellable, listener) }
}
