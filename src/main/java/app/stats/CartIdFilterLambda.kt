/*
 * Builds, inside a write transaction, the query for stored entities whose cartId equals the given
 * cart's cartId. AbandonedCartsStorage.cartBinding uses it so the upsert lambdas can tell an
 * update from an insert.
 */
package app.stats

import app.prilera.AbandonedCart
import app.realm.predicates.equalTo
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery

internal class CartIdFilterLambda(private val storage: AbandonedCartsStorage) :
    (MutableRealm, AbandonedCart) -> RealmQuery<AbandonedOrderRealmEntity> {
    override fun invoke(
        realm: MutableRealm,
        cart: AbandonedCart,
    ): RealmQuery<AbandonedOrderRealmEntity> {
        return realm.query<AbandonedOrderRealmEntity>().equalTo("cartId", cart.cartId)
    }
}
