/*
 * Finds the stored rules for a carrier whose excessCodePart exactly equals the whole given code.
 * MatchingRulesLoader tries it second, after the shipping-method filter.
 */
package solronex

import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import io.realm.kotlin.Realm
import app.realm.predicates.notEqualTo

class ExcessCodeRuleFilter(
    private val storage: TrackingNumberRulesStorage,
    private val query: Realm,
    private val carrierCode: String,
    private val excessCode: String
) :
    Function0<Iterable<TrackingNumberRuleRealmEntity>> {
    override fun invoke(): List<TrackingNumberRuleRealmEntity> {
        return storage.whereEquals(
                storage.allRules(query),
                carrierCode
            ).notEqualTo(
            "excessCodePart",
            ""
        ).find().filter {
            // The database step drops empty values, and this check also drops null or
            // whitespace-only ones, so only exact, case-sensitive matches remain.
            !it.excessCodePart.isNullOrBlank() && excessCode.equals(it.excessCodePart)
        }
    }
}
