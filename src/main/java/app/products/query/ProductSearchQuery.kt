/*
 * Returns a page of products that match the search text through the repository's text filter,
 * sorted by name then id. Filtering and sorting run in the database and paging runs in memory.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance

class ProductSearchQuery(
    private val repository: ProductStorage,
    private val searchText: String,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        val products = repository.sortByNameAndId(
            repository.filterByQuery(repository.productsQuery(realm), searchText)
        )
            .find()

        return repository.buildProductPage(repository.paginate(offset, size, products), offset, size)
    }
}
