/*
 * Loads one page of all products except samples from the local store by running
 * AllProductsWithoutSamples through LegacyRealm.readUserRealm when invoked.
 */
package app.coroutine

import app.product.model.ProductsPage
import app.products.query.AllProductsWithoutSamples
import app.realm2.LegacyRealm

internal class ProductsQuery(
    private val repository: ProductRepository,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(AllProductsWithoutSamples(repository.localStore, page,
            pageSize))
}
