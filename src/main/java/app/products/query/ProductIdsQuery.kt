package app.products.query

import app.realm.predicates.inCollection
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import io.realm.kotlin.MutableRealm

/** Deletes the stored products with the given ids, each with what hangs off it. */
class ProductIdsQuery(
    private val repository: ProductStorage,
    private val productIds: Collection<Long>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        val products = realm.query(ProductRealmEntity::class, "TRUEPREDICATE")
            .inCollection("productId", productIds)
            .find().toList()
        repository.log?.debug(products.size, "deleteCascadeFromRealmAll(size = {})")
        products.forEach { it.deleteCascadeFromRealm(realm) }
    }
}
