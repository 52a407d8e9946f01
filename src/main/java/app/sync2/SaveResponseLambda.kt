/*
 * Hands the page's deletedIds to ordersStorage.markDeleted2 in one call; any other argument type
 * throws.
 */
package app.sync2

import com.ecwid.android.data.common.network.DeletedStringIdsPage

object SaveResponseLambda : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val page = p0 as DeletedStringIdsPage
        SyncService.ordersStorage.markDeleted2(page.deletedIds)
    }
}
