/*
 * Stores the sync's remote date as the products date; it runs as the products sync cleanup.
 */
package app.sync2

class LocalDataClearer(
    private val syncContext: SyncParams,
) : () -> Unit {
    override fun invoke() {
        SyncService.dispatcher.products.setValue(syncContext.remoteDate)
    }
}
