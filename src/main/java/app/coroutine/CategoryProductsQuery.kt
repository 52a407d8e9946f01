/*
 * Loads one page of products matching a text query. With a category id the read is limited to that
 * category; with a null id it reads the front-page product set. Both paths go through
 * LegacyRealm.readUserRealm.
 */
package app.coroutine

import app.product.model.ProductsPage
import app.products.query.FrontpageProductsSorted
import app.products.query.ProductsByCategory
import app.realm2.LegacyRealm

internal class CategoryProductsQuery(
    private val categoryId: Long?,
    private val repository: ProductRepository,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) : () -> ProductsPage {
    override fun invoke() =
        if (categoryId != null) {
            // The category object is taken from the repository cache, not from the local store
            // query.
            val category = repository.cache.getCategory(categoryId)
            LegacyRealm.readUserRealm(
                ProductsByCategory(category, repository.localStore, query, page, pageSize)
            )
        } else {
            LegacyRealm.readUserRealm(
                FrontpageProductsSorted(repository.localStore, query, page, pageSize)
            )
        }
}
