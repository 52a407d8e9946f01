/*
 * Finds the first product whose stored skuInsensitive key equals the key that SearchKeyBuilder
 * builds from the given SKU. It then maps that entity to a Product, attaching its product type
 * from the repository's cache.
 */
package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import app.search.SearchKeyBuilder
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper

class ProductBySkuCaseInsensitive(
    private val repository: ProductStorage,
    private val sku: String
) : (RealmInstance) -> Product? {

    override fun invoke(realm: RealmInstance): Product? {
        val product = repository.productsQuery(realm)
            .equalTo("skuInsensitive", SearchKeyBuilder.build(sku))
            .first().find()

        // When no product matches, the result is null and the product type cache is not consulted.
        return if (product != null) {
            ProductRealmEntityMapper.fromRealmEntity(product, repository.productTypeCache.findProductType(product.productTypeId))
        } else {
            null
        }
    }
}
