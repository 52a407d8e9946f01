/*
 * Narrows the storage's base query to entities whose productTypeId equals that of the given
 * product type. ProductTypeStorage passes it as the first argument of its EntityBinding.
 */
package app.producttypes.storage

import app.producttype.ProductType
import app.realm.predicates.equalTo
import com.ecwid.android.data.producttypes.api.storage.entities.ProductTypeRealmEntity
import io.realm.kotlin.query.RealmQuery as a_2
import io.realm.kotlin.MutableRealm as d_2

internal class ProductTypeMatcher(
    private val storage: ProductTypeStorage
) : (d_2, ProductType) -> a_2<ProductTypeRealmEntity> {
    override fun invoke(
        realm: d_2,
        productType: ProductType
    ): a_2<ProductTypeRealmEntity> {
        // The result is a query, not an entity, so callers pick the first match themselves.
        return storage.productTypeQuery(realm)
            .equalTo(ProductTypeRealmEntity::productTypeId.name, productType.productTypeId)
    }
}
