/*
 * Returns a page of enabled products that pass the repository's in-stock filter, sorted by name
 * then id.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

class InStockProductsSorted(
    private val repository: ProductStorage,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        // Only the enabled flag and the ordering are handled by the database. The in-stock filter
        // runs in memory on the found results and keeps their order, so the paging offset counts
        // only the products that passed it.
        val products: List<ProductRealmEntity> = repository.filterInStockEnabled(
            repository.sortByNameAndId(repository.productsQuery(realm).equalTo("enabled", true))
                .find()
        )

        val paginate = repository.paginate(offset, size, products)

        repository.log.debug(
            offset,
            paginate.size,
            "getInStockSorted(offset = {}, size = {})"
        )

        return repository.buildProductPage(paginate, offset, size)
    }
}
