/*
 * Loads one page of products matching a text query from the local store. The query class is
 * imported as ProductsSearchPage because it shares this class's name.
 */
package app.coroutine

import app.realm2.LegacyRealm
import app.product.model.ProductsPage
import app.products.query.ProductSearchQuery as ProductsSearchPage

internal class ProductSearchQuery(
    private val repository: ProductRepository,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(ProductsSearchPage(repository.localStore, query, page, pageSize))
}
