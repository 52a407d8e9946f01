/*
 * Runs the abandoned carts sync through restoreOrRunSync. The local date comes from
 * dispatcher.abandonedSales and the remote date from a DateSupplier over the stats provider.
 */
package app.sync2

import app.sync2.SyncService.SyncListener
import stats.DateSupplier

class SyncCartsReference : (ActionCancellable, SyncListener) -> Unit {
    override fun invoke(
        cancellable: ActionCancellable,
        listener: SyncListener
    ) {
        val statsProvider = SyncService.syncRepository
        val remoteDateSupplier = DateSupplier(statsProvider, ItemFieldSelector)
        val block = AbandonedCartsSyncCallback(cancellable, listener)
        // The "carts" tag is the key for saved SyncParams, so renaming it strands any state
        // already saved under the old tag.
        SyncService.restoreOrRunSync(
            "carts",
            { SyncService.dispatcher.abandonedSales.getValue() },
            remoteDateSupplier,
            cancellable,
            listener,
            block
        )
    }
}
