/*
 * Stores params.remoteDate as the orders date in SyncService.dispatcher.
 */
package app.sync2

class SyncCompleteAction(private val params: SyncParams) : () -> Unit {
    override fun invoke() { SyncService.dispatcher.orders.setValue(params.remoteDate) }
}
