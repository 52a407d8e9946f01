/*
 * Loads one page of products that match a text query and are limited to the given product ids. It
 * can also limit the page to one category and to in-stock items, using ProductIdSearchQuery over
 * the local store.
 */
package app.coroutine

import app.products.query.ProductIdSearchQuery
import app.realm2.LegacyRealm
import app.product.model.ProductsPage

internal class SearchProductsQuery(
    private val repository: ProductRepository,
    private val query: String,
    private val categoryId: Long?,
    private val productIds: Collection<Long>,
    private val inStockOnly: Boolean,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        LegacyRealm.readUserRealm(ProductIdSearchQuery(productIds, repository.localStore,
            query, inStockOnly, page, pageSize, categoryId))
}
