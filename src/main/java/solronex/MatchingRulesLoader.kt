/*
 * Picks the tracking-number rules for a scanned code by trying three lookups in a fixed order:
 * shipping method, then exact excess code, then code length. Each lookup filters by carrier first.
 * It copies the result of the first lookup that returns anything into plain TrackingNumberRule
 * objects.
 */
package solronex

import barcode.TrackingNumberRule
import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import io.realm.kotlin.Realm

class MatchingRulesLoader(
    private val storage: TrackingNumberRulesStorage,
    private val carrierCode: String,
    private val shippingMethod: String,
    private val trackingCode: String
) :
    Function1<Realm, List<TrackingNumberRule>> {
    override fun invoke(query: Realm): List<TrackingNumberRule> {
        val dbEntities = mutableListOf<TrackingNumberRuleRealmEntity>()

        val filters = listOf(
            ShippingMethodRuleFilter(storage, query, carrierCode, shippingMethod),
            ExcessCodeRuleFilter(storage, query, carrierCode, trackingCode),
            CodeLengthRuleQuery(storage, query, carrierCode, trackingCode)
        )

        // Filters are tried in order; the first one that yields rules wins
        filters.forEach { filter ->
            if (dbEntities.isEmpty()) {
                // A lookup runs only while nothing has been collected. If shipping-method rules
                // are found, the other two lookups never run. If all three are empty, the method
                // returns an empty list.
                dbEntities.addAll(filter.invoke())
            }
        }

        // Each entity becomes a detached TrackingNumberRule, so the result carries plain copies of
        // the entity fields.
        return dbEntities.map {
            TrackingNumberRule(
                ruleId = it.ruleId,
                shippingMethod = it.shippingMethod,
                barcodeType = it.barcodeType,
                prefixLength = it.prefixLength,
                suffixLength = it.suffixLength,
                codeLength = it.codeLength,
                excessCodePart = it.excessCodePart,
                giveUserAChoice = it.giveUserAChoice
            )
        }
    }
}
