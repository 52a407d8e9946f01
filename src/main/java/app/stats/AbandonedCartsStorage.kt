/*
 * Reads and writes abandoned-cart records in the user's Realm and holds what the query and write
 * lambdas in this package share. findCart does a blocking read of one entity by cartId and maps it
 * to an AbandonedCart. saveCart passes a one-element list to UpsertCartsLambda at the USER write
 * priority. cartBinding supplies the lookup and mapper for those upserts, and baseQuery is the
 * starting filter for the paged listings.
 */
package app.stats

import app.prilera.AbandonedCart
import app.prilera.AbandonedCartMapper
import app.di10.StorageGroup
import app.entity.EntityUpdates.EntityBinding
import app.realm.predicates.equalTo
import app.realm.predicates.notEqualTo
import app.realm2.AppDispatchers
import app.realm2.LegacyRealm
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import java.util.Optional
import sn0.c_2

class AbandonedCartsStorage {

    val log = c_2.c("PrileRaStorageApi")

    /**
     * Built on first use and then reused; it passes this instance to CartIdFilterLambda, whose
     * query decides between updating and inserting a cart.
     */
    val cartBinding by lazy {
        EntityBinding(CartIdFilterLambda(storage = this), AbandonedOrderRealmEntity.mapper)
    }

    fun findCart(cartId: String): Optional<AbandonedCart> {
        return LegacyRealm.readUserRealm { realm ->
            val entity = realm.query<AbandonedOrderRealmEntity>().equalTo(
                fieldName = "cartId",
                value = cartId
            ).first().find()
            // A missing entity is not mapped and ends up as an empty Optional rather than a null.
            val cart = entity?.let { AbandonedCartMapper.toCart(entity) }
            log.debug("get($cartId) -> $entity")
            Optional.ofNullable(cart)
        }
    }

    suspend fun saveCart(abandonedCart: AbandonedCart) {
        val abandonedCart1 = listOf(abandonedCart)
        AppDispatchers.writeOnPriority(
            AppDispatchers.Priority.USER,
            UpsertCartsLambda(carts = abandonedCart1, storage = this)
        )
        log.debug("insertOrReplace(${AbandonedOrderRealmEntity(abandonedCart)})")
    }

    companion object {
        // Non-hidden carts; when the flag is set, carts with the e-mail "UNASSIGNED" are left out.
        internal fun baseQuery(
            store: AbandonedCartsStorage,
            realm: Realm,
        ): RealmQuery<AbandonedOrderRealmEntity> {
            var query = realm.query<AbandonedOrderRealmEntity>().equalTo("hidden", false)
            if (StorageGroup.STORAGE.featureFlags.isSubscriptionActive) {
                query = query.notEqualTo("email", "UNASSIGNED")
            }
            return query
        }
    }
}
