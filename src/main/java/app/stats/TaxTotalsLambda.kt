/*
 * Adds up the taxes of one stored cart by tax name across all its items. It returns null when no
 * cart has that cartId or its items are null.
 */
package app.stats

import app.realm.predicates.equalTo
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

class TaxTotalsLambda(private val storage: AbandonedCartsStorage, private val cartId: String) :
    (Realm) -> Map<String, Double>? {
    override fun invoke(realm: Realm): Map<String, Double>? {
        val cart = realm.query<AbandonedOrderRealmEntity>().equalTo("cartId", cartId).first().find()
        val taxes =
            cart?.items?.flatMap { it.taxes }
        return taxes
            ?.groupBy ({
                it.taxName
            }, {
                it.total ?: 0.0
            })
            ?.mapValues { (_, totals) ->
                totals.sum()
            }
    }
}
