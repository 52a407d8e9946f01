/*
 * Builds the rule queries shared by the loaders and writers: a query for all stored rules, and a
 * narrowing step that applies the barcode-type predicate. It also holds the lazily created binding
 * that RuleWriter uses to find and map entities.
 */
package solronex

import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import app.entity.EntityUpdates
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import app.realm.predicates.BarcodeTypeContainsPredicate
import app.realm.predicates.applyPredicate
import sn0.b_2
import sn0.c_2

class TrackingNumberRulesStorage {
    internal val logger: b_2
            = c_2.c("TrackingNumberRulesStorageApi")

    /**
     * Created on first access. It pairs RuleIdQuery, which looks up an existing entity by ruleId,
     * with the entity schema's mapper for updating or creating entities.
     */
    val lazyStore = lazy {
        EntityUpdates.EntityBinding(
            factory = RuleIdQuery(this),
            mapper = TrackingNumberRuleRealmEntity.schemaLazy.value
        )
    }

    /**
     * Callers pass a carrier code here. The value is wrapped as the single predicate argument.
     */
    fun whereEquals(
        source: RealmQuery<TrackingNumberRuleRealmEntity>,
        barcodeType: String
    ): RealmQuery<TrackingNumberRuleRealmEntity> {
        return applyPredicate(
            source,
            arrayOf<Any?>(barcodeType),
            BarcodeTypeContainsPredicate()
        )
    }

    /**
     * TRUEPREDICATE matches every object, so the result covers all stored rules and is meant to be
     * narrowed further.
     */
    fun allRules(query: TypedRealm): RealmQuery<TrackingNumberRuleRealmEntity> {
        return query.query(
            TrackingNumberRuleRealmEntity::class,
            "TRUEPREDICATE",
        )
    }
}
