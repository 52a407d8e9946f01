/*
 * Loads one page of all products, sorted, from the repository's local store by running
 * AllProductsSorted through LegacyRealm.readUserRealm when invoked.
 */
package app.coroutine

import app.product.model.ProductsPage
import app.products.query.AllProductsSorted
import app.realm2.LegacyRealm

internal class ProductListQuery(
    private val repository: ProductRepository,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(AllProductsSorted(repository.localStore, page, pageSize))
}
