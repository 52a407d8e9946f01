/*
 * Builds a query for the stored rule with the same ruleId as a given rule, inside a writable
 * realm. TrackingNumberRulesStorage registers it as the binding's factory, and RuleWriter uses it
 * to decide between an update and an insert.
 */
package solronex

import barcode.TrackingNumberRule
import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.RealmQuery
import app.realm.predicates.equalTo

class RuleIdQuery(
    private val storage: TrackingNumberRulesStorage
) :
    Function2<MutableRealm, TrackingNumberRule, RealmQuery<TrackingNumberRuleRealmEntity>> {
    override fun invoke(mutableRealm: MutableRealm, rule: TrackingNumberRule): RealmQuery<TrackingNumberRuleRealmEntity> {
        return storage.allRules(mutableRealm).equalTo(
            "ruleId", rule.ruleId
        )
    }
}
