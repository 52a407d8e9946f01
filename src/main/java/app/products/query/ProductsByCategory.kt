/*
 * Returns a page of products from the given category that match the search text, ordered by the
 * category's own list of product ids.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.inCollection
import com.ecwid.android.data.categories.objects.Category

class ProductsByCategory(
    private val category: Category?,
    private val repository: ProductStorage,
    private val searchText: String,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        // A null category or an empty id list falls back to a list holding -1. The query therefore
        // gets a nonempty collection and matches only a product whose id is -1.
        val ids = category?.productIds?.takeIf(List<Long>::isNotEmpty) ?: listOf(-1L)

        val products = repository.filterByQuery(repository.productsQuery(realm), searchText)
            .inCollection("productId", ids)
            .find()

        // The ProductIdComparator sort runs in memory after the find and before paging, so the
        // offset follows the category's id order.
        return repository.buildProductPage(
            repository.paginate(offset, size, products.sortedWith(ProductIdComparator(ids))),
            offset,
            size
        )
    }
}
