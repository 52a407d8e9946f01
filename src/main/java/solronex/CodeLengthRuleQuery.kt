/*
 * Finds the stored tracking-number rules for a carrier whose codeLength equals the length of the
 * scanned code. For example, a code "AB12345" has length 7, so only rules with codeLength 7 are
 * returned. MatchingRulesLoader uses it as the last fallback.
 */
package solronex

import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.query.RealmResults
import app.realm.predicates.equalTo

class CodeLengthRuleQuery(
    private val storage: TrackingNumberRulesStorage,
    private val query: Realm,
    private val carrierCode: String,
    private val codeValue: String
) : Function0<Iterable<TrackingNumberRuleRealmEntity>> {
    override fun invoke(): RealmResults<TrackingNumberRuleRealmEntity> {
        val codeLength = codeValue.length
        return storage.whereEquals(
                storage.allRules(query),
                carrierCode
            ).equalTo(
            "codeLength",
            codeLength
        ).find()
    }
}
