/*
 * Returns a page of products that have a front page value set and that match the search text,
 * ordered by that value ascending.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.notEqualTo
import app.realm.predicates.sortBy
import app.db.query.SortOrder

class FrontpageProductsSorted(
    private val repository: ProductStorage,
    private val searchText: String,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        // Products with a null showOnFrontpage are excluded before the text filter, so the sort
        // key is never null. Paging is done in memory on the found results.
        val products = repository.filterByQuery(
            repository.productsQuery(realm)
                .notEqualTo("showOnFrontpage", null),
            searchText
        )
            .sortBy(listOf("showOnFrontpage" to SortOrder.ASCENDING))
            .find()

        return repository.buildProductPage(repository.paginate(offset, size, products), offset, size)
    }
}
