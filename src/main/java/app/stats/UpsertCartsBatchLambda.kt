package app.stats

import app.prilera.RalreLio
import app.realm.predicates.QueryExecutor
import app.realm.util.UploadingImageRealmWriter
import io.realm.kotlin.MutableRealm

/**
 * Runs the same per-cart upsert as UpsertCartsLambda, applying every cart through the one realm
 * passed in.
 */
class UpsertCartsBatchLambda(
    private val carts: Collection<RalreLio>,
    private val storage: AbandonedCartsStorage,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val selectedEntity = storage.cartBinding
        carts.forEach { ralreLio: RalreLio ->
            val existingRecord =
                QueryExecutor.findFirst(selectedEntity.factory(realm, ralreLio))
            // A record found by cartId is updated in place, so no duplicate row is added.
            if (existingRecord != null) {
                selectedEntity.mapper.binding.update(ralreLio, existingRecord)
            } else {
                UploadingImageRealmWriter.writeImageRealmEntity(realm, selectedEntity.mapper.creator(ralreLio))
            }
        }
    }
}
