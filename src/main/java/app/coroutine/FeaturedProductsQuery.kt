/*
 * Loads one page of low-stock products, sorted, using the local store's LowStockSortedPage query
 * run through LegacyRealm.readUserRealm.
 */
package app.coroutine

import app.product.model.ProductsPage
import app.realm2.LegacyRealm

internal class FeaturedProductsQuery(
    private val repository: ProductRepository,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(repository.localStore.LowStockSortedPage(page, pageSize))
}
