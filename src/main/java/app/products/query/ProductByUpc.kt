/*
 * Finds the first product that has an attribute of type UPC and an attribute value equal to the
 * given code, ignoring case. The match is mapped to a Product along with its cached product type.
 */
package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import app.realm.predicates.equalsIgnoreCase
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper

class ProductByUpc(
    private val repository: ProductStorage,
    private val upc: String
) : (RealmInstance) -> Product? {

    override fun invoke(realm: RealmInstance): Product? {
        val product = repository.productsQuery(realm)
            .equalTo("attributes.type", "UPC")
            .equalsIgnoreCase("attributes.value", upc)
            .first()
            .find()

        // A missing match yields null rather than an exception, and the product type cache is read
        // only for a found product.
        return if (product != null) {
            ProductRealmEntityMapper.fromRealmEntity(product, repository.productTypeCache.findProductType(product.productTypeId))
        } else {
            null
        }
    }
}
