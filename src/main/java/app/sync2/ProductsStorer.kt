/*
 * Removes a page's deleted product ids through ProductsRemover in a user-realm write; unlike
 * CustomersStorer, an empty list still runs the write.
 */
package app.sync2

import app.productstorage.ProductsRemover
import app.realm2.LegacyRealm
import com.ecwid.android.data.common.network.DeletedIdsPage

internal object ProductsStorer : Function1<DeletedIdsPage, Unit> {
    override fun invoke(page: DeletedIdsPage) {
        SyncService.productStorage
            .run {
                LegacyRealm.writeUserRealm(ProductsRemover(0, this, page.deletedIds))
            }
    }
}
