/*
 * Returns true when the local date is unset; otherwise it counts stored products in a user-realm
 * read and returns true only when that count is 0.
 */
package app.sync2

import app.productstorage.CountProductsQuery
import app.realm2.LegacyRealm

internal class SyncNeededCheck(private val context: SyncParams) : Function0<Boolean> {
    override fun invoke() = context.localDateUnset
        .let lambda@{
            if (it)
                return@lambda true
            SyncService.productStorage
                .let { storage -> LegacyRealm.readUserRealm(CountProductsQuery(storage)) as Number }
                .let {
                    it.toLong() == 0L
                }
        }
}
