/*
 * Saves each fetched abandoned-carts page: all of the page's carts go to UpsertCartsBatchLambda
 * with the carts storage inside one user-realm write, then the batch size is logged.
 */
package app.sync2

import app.stats.UpsertCartsBatchLambda
import app.prilera.AbandonedCartsPage
import app.realm2.LegacyRealm

internal object AbandonedCartsStorer : Function1<AbandonedCartsPage, Unit> {
    override fun invoke(page: AbandonedCartsPage) {
        page.abandonedCarts.value.let { items ->
            SyncService.abandonedCartsStorage
                .also {
                    LegacyRealm.writeUserRealm(UpsertCartsBatchLambda(items, it))
                }
                .apply { log.debug("insertOrReplaceAll(size = ${items.size})") }
        }
    }
}
