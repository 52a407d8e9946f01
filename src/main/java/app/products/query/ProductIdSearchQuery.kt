/*
 * Builds a search page that puts the given products first and, on request, appends other matching
 * products. Each listed id is looked up one by one and kept when its name or SKU contains the
 * search text. The rest of the catalogue is searched with the repository's text filter, excluding
 * those ids, then sorted and paged. The combined list drops the product with productId, if one is
 * given, before it is wrapped into a page.
 */
package app.products.query

import app.product.model.ProductsPage
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import app.realm.predicates.notInCollection
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

class ProductIdSearchQuery(
    private val productIds: Collection<Long>,
    private val repository: ProductStorage,
    private val searchText: String,
    private val searchMoreItems: Boolean,
    private val offset: Int,
    private val size: Int,
    private val productId: Long?
) : (RealmInstance) -> ProductsPage {

    override fun invoke(realm: RealmInstance): ProductsPage {
        val step = ArrayList<ProductRealmEntity>()

        for (id in productIds) {
            val product = repository.productsQuery(realm).equalTo("productId", id).first().find()
            if (product != null) {
                // This check uses plain contains, so it is case-sensitive, and an empty search
                // text keeps every listed product that exists.
                if (product.name.contains(searchText) || product.sku?.contains(searchText) == true) {
                    step.add(product)
                }
            }
        }

        val anotherProducts = repository
            // exclude already added products
            .filterByQuery(repository.productsQuery(realm).notInCollection("productId", productIds), searchText)
            .run {
                when (searchMoreItems) {
                    // Only the appended part is paged. The listed products always come first and
                    // are not shifted by the offset.
                    true -> repository.paginate(offset, size, repository.sortByNameAndId(this).find())
                    false -> emptyList()
                }
            }

        val filteredByProductId = ArrayList<ProductRealmEntity>()
        for (item in step + anotherProducts) {
            // For example, with ids 3 and 5 and productId 5, product 5 is dropped from either
            // part, so the page can hold fewer than size items.
            if (productId == null || item.productId != productId) {
                filteredByProductId.add(item)
            }
        }

        return repository.buildProductPage(filteredByProductId, offset, size)
    }
}
