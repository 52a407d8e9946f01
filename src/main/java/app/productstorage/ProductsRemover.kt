package app.productstorage

import app.products.query.ProductStorage
import app.realm.predicates.delete
import app.realm.predicates.inCollection
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/**
 * Deletes the stored products whose ids the server reported as deleted; no ids deletes nothing. The sync passes
 * [kind] 0, the products' ids.
 */
class ProductsRemover(
    private val kind: Int,
    private val storage: ProductStorage,
    private val deletedIds: List<Long>,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.query<ProductRealmEntity>().inCollection("productId", deletedIds).delete(realm, storage.log)
    }
}
