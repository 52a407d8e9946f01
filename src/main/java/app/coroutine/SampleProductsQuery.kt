/*
 * Loads one page of sample products using the local store's SampleProductsPage query run through
 * LegacyRealm.readUserRealm.
 */
package app.coroutine

import app.product.model.ProductsPage
import app.realm2.LegacyRealm

internal class SampleProductsQuery(
    private val repository: ProductRepository,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(repository.localStore.SampleProductsPage(page, pageSize))
}
