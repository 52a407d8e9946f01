/*
 * Returns one page of the products that are not marked as samples, sorted by name then id. The
 * sample filter is applied in the database query before sorting, while paging runs afterwards on
 * the found results, so the offset counts only non-sample products.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo

class AllProductsWithoutSamples(
    private val repository: ProductStorage,
    private val offset: Int,
    private val size: Int
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        val products = repository.sortByNameAndId(
            repository.productsQuery(realm)
                .equalTo("isSampleProduct", false)
        )
            .find()

        val paginate = repository.paginate(offset, size, products)

        repository.log.debug(
            offset,
            paginate.size,
            "getAllWithoutSamples(offset = {}, size = {})"
        )

        return repository.buildProductPage(paginate, offset, size)
    }
}
