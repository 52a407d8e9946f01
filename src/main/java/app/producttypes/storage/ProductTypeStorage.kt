/*
 * Holds the base query for product type entities and the binding that SaveAction uses for matching
 * and mapping. It also looks up a single product type by id.
 */
package app.producttypes.storage

import app.producttype.ProductType
import app.producttype.ProductTypesRealmMapper
import app.realm.predicates.equalTo
import app.entity.EntityUpdates
import app.realm2.LegacyRealm
import com.ecwid.android.data.producttypes.api.storage.entities.ProductTypeRealmEntity
import io.realm.kotlin.query.RealmQuery as a_2
import sn0.b_2
import sn0.c_2
import io.realm.kotlin.TypedRealm as g_2

class ProductTypeStorage {
    val log: b_2 = c_2.c("ProductTypesStorageApi")

    /**
     * Built on first access because the matcher needs this instance.
     */
    val store by lazy {
        EntityUpdates.EntityBinding(ProductTypeMatcher(this), ProductTypeRealmEntity.mapper)
    }

    /**
     * Returns the first entity with that id mapped to a ProductType, or null when none is stored.
     */
    fun findProductType(productTypeId: Long): ProductType? {
        return LegacyRealm.readUserRealm { realm ->
            productTypeQuery(realm)
                .equalTo(ProductTypeRealmEntity::productTypeId.name, productTypeId)
                .first()
                .find()
                ?.let(ProductTypesRealmMapper::toProductType)
        }
    }

    /**
     * TRUEPREDICATE matches every row, giving an unfiltered query that callers narrow further.
     */
    fun productTypeQuery(realm: g_2): a_2<ProductTypeRealmEntity> =
        realm.query(ProductTypeRealmEntity::class, "TRUEPREDICATE")
}
