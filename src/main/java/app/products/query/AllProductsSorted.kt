/*
 * Returns one page of all products, ordered by name then id. The query runs against the given
 * realm, the full result is sliced by offset and size through the repository and logged, and the
 * slice is then wrapped into a page.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance

class AllProductsSorted(
    private val repository: ProductStorage,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        val products = repository.sortByNameAndId(repository.productsQuery(realm)).find()

        val paginate = repository.paginate(offset, size, products)

        repository.log.debug(
            offset,
            paginate.size,
            "getAllSorted(offset = {}, size = {})"
        )

        return repository.buildProductPage(paginate, offset, size)
    }
}
