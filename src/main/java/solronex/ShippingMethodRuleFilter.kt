/*
 * Finds a carrier's rules whose non-empty shippingMethod appears inside the given shipping method
 * name. MatchingRulesLoader tries it first.
 */
package solronex

import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import io.realm.kotlin.Realm
import app.realm.predicates.notEqualTo

class ShippingMethodRuleFilter(
    private val storage: TrackingNumberRulesStorage,
    private val query: Realm,
    private val carrierCode: String,
    private val shippingMethod: String
) : Function0<Iterable<TrackingNumberRuleRealmEntity>> {
    override fun invoke(): List<TrackingNumberRuleRealmEntity> {
        val entities = storage.whereEquals(
                storage.allRules(query),
                carrierCode
            ).notEqualTo(
            "shippingMethod",
            "").find()
        return entities.filter {
            val ruleShippingMethod = it.shippingMethod
            // Keeps a rule when its shippingMethod is a substring of the order's method. For
            // example, a rule "Ground" matches "UPS Ground Express".
            !ruleShippingMethod.isNullOrBlank() && shippingMethod.contains(ruleShippingMethod)
        }
    }
}
