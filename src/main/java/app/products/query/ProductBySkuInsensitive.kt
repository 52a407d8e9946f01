/*
 * Looks up the first product whose skuInsensitive field equals SearchKeyBuilder's key for the
 * given SKU. A match is converted to a Product together with the product type that the cache holds
 * for its productTypeId.
 */
package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import app.search.SearchKeyBuilder
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper

class ProductBySkuInsensitive(
    private val repository: ProductStorage,
    private val sku: String
) : (RealmInstance) -> Product? {

    override fun invoke(realm: RealmInstance): Product? {
        val product = repository.productsQuery(realm)
            .equalTo("skuInsensitive", SearchKeyBuilder.build(sku))
            .first().find()

        // When nothing is found, null is returned and no type lookup is made.
        return if (product != null) {
            ProductRealmEntityMapper.fromRealmEntity(product, repository.productTypeCache.findProductType(product.productTypeId))
        } else {
            null
        }
    }
}
