/*
 * Removes the customers listed in a deleted-ids page through DeleteCustomersCascadeLambda in a
 * user-realm write, with the customer storage API as its receiver.
 */
package app.sync2

import app.customers.query.DeleteCustomersCascadeLambda
import app.realm2.LegacyRealm
import com.ecwid.android.data.common.network.DeletedIdsPage

internal object CustomersStorer : Function1<DeletedIdsPage, Unit> {
    override fun invoke(page: DeletedIdsPage) {
        SyncService.customerStorageApi
            .apply {
                // An empty id list skips the write entirely.
                page.deletedIds
                    .takeIf(Collection<*>::isNotEmpty)
                    ?.also {
                        LegacyRealm.writeUserRealm(DeleteCustomersCascadeLambda(this, it))
                    }
            }
    }
}
