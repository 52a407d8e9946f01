/*
 * Writes a batch of carts in one write transaction. A cart is updated in place when a stored
 * entity has the same cartId and is created otherwise. The lookup query, the update binding and
 * the creator all come from the storage's shared cartBinding.
 */
package app.stats

import app.prilera.AbandonedCart
import app.realm.predicates.QueryExecutor
import app.realm.util.UploadingImageRealmWriter
import io.realm.kotlin.MutableRealm

class UpsertCartsBatchLambda(
    private val carts: Collection<AbandonedCart>,
    private val storage: AbandonedCartsStorage,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val selectedEntity = storage.cartBinding
        carts.forEach { abandonedCart: AbandonedCart ->
            val existingRecord =
                QueryExecutor.findFirst(selectedEntity.factory(realm, abandonedCart))
            if (existingRecord != null) {
                selectedEntity.mapper.binding.update(abandonedCart, existingRecord)
            } else {
                UploadingImageRealmWriter.writeImageRealmEntity(realm, selectedEntity.mapper.creator(abandonedCart))
            }
        }
    }
}
