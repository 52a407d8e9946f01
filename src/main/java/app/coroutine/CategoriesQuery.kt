/*
 * Loads one page of in-stock products, sorted, from the repository's local store by running
 * InStockProductsSorted through LegacyRealm.readUserRealm when invoked.
 */
package app.coroutine

import app.product.model.ProductsPage
import app.products.query.InStockProductsSorted
import app.realm2.LegacyRealm

internal class CategoriesQuery(
    private val repository: ProductRepository,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(InStockProductsSorted(repository.localStore, page, pageSize))
}
