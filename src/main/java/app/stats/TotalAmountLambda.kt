/*
 * Looks up one stored cart by cartId and returns the sum of its items' totalWeight values. It
 * returns null when the cart or its item list is missing, and 0.0 for an empty list.
 */
package app.stats

import app.realm.predicates.equalTo
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

class TotalAmountLambda(private val storage: AbandonedCartsStorage, private val cartId: String) :
    (Realm) -> Double? {
    override fun invoke(realm: Realm): Double? {
        val cart = realm.query<AbandonedOrderRealmEntity>().equalTo("cartId", cartId).first().find()
        return cart?.items?.sumOf { it.totalWeight }
    }
}
