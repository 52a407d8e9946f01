/*
 * Executes a GetProductCall for the id. Only if that returns without throwing, it writes a
 * ProductIdsQuery over that single id to the user Realm and returns the id.
 */
package app.coroutine

import app.core2.CallExecutor
import app.products.query.ProductIdsQuery
import app.realm2.LegacyRealm
import app.zaldenix.GetProductCall

internal class RemoveProductTask(
    private val storage: ProductRepository,
    private val productId: Long,
) : () -> Long {

    override fun invoke(): Long {
        CallExecutor.execute(GetProductCall(storage.remoteApi, productId))
        LegacyRealm.writeUserRealm(ProductIdsQuery(storage.localStore, listOf(productId)))

        return productId
    }
}
