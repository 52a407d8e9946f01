/*
 * Adds up the item quantities of one stored cart as a Long and reads a null quantity as 0. It
 * returns null when no cart has the cartId or its items are null.
 */
package app.stats

import app.realm.predicates.equalTo
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

class TotalQuantityLambda(private val storage: AbandonedCartsStorage, private val cartId: String) :
    (Realm) -> Long? {
    override fun invoke(realm: Realm): Long? {
        val cart = realm.query<AbandonedOrderRealmEntity>().equalTo("cartId", cartId).first().find()
        return cart?.items?.sumOf { it.quantity?.toLong() ?: 0L }
    }
}
