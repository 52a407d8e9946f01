/*
 * Loads every stored rule that matches the given value through the storage's barcode-type
 * predicate. It then copies each one into a plain TrackingNumberRule. Unlike MatchingRulesLoader,
 * it tries no fallback lookups, so finding no entities gives an empty list.
 */
package solronex

import barcode.TrackingNumberRule
import io.realm.kotlin.Realm

class RuleEntityMapper(
    private val storage: TrackingNumberRulesStorage,
    private val value: String
): Function1<Realm, List<TrackingNumberRule>> {
    override fun invoke(query: Realm): List<TrackingNumberRule> {
        val entities = storage.whereEquals(
            storage.allRules(query),
            value
        ).find()

        return entities.map {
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
