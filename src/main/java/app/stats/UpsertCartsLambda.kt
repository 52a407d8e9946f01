/*
 * Upserts carts inside a write transaction; saveCart sends it a one-element list. Each cart is
 * looked up by cartId through the storage's cartBinding, then either applied to the existing
 * record or written as a new entity.
 */
package app.stats

import app.prilera.AbandonedCart
import app.realm.predicates.QueryExecutor
import app.realm.util.UploadingImageRealmWriter
import io.realm.kotlin.MutableRealm

internal class UpsertCartsLambda(
    private val carts: Collection<AbandonedCart>,
    private val storage: AbandonedCartsStorage,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val selectedEntity = storage.cartBinding
        carts.forEach { abandonedCart: AbandonedCart ->
            val existingRecord =
                QueryExecutor.findFirst(selectedEntity.factory(realm, abandonedCart))
            if (existingRecord != null) {
                // With a match, binding.update applies the cart to the record already in the
                // Realm; without one, creator builds a new entity and writeImageRealmEntity stores
                // it.
                selectedEntity.mapper.binding.update(abandonedCart, existingRecord)
            } else {
                UploadingImageRealmWriter.writeImageRealmEntity(realm, selectedEntity.mapper.creator(abandonedCart))
            }
        }
    }
}
