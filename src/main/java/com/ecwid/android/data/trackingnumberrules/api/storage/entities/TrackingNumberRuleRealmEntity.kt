/*
 * Stores a tracking number rule in Realm keyed by ruleId, with a lazily built mapper that pairs
 * TrackingNumberRuleEntityMapper as creator and ValueWriter as binding to turn CheckoutStep values
 * into entities.
 */
package com.ecwid.android.data.trackingnumberrules.api.storage.entities

import barcode.TrackingNumberRule as CheckoutStep
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class TrackingNumberRuleRealmEntity : RealmObject {
    /**
     * ValueWriter never writes this key, so it must be set when the entity is created.
     */
    @PrimaryKey
    public var ruleId: String = ""

    /**
     * The nullable fields start as empty or zero but can become null, since ValueWriter assigns
     * the source values as they are.
     */
    public var shippingMethod: String? = ""

    public var barcodeType: String? = ""

    public var prefixLength: Int? = 0

    public var suffixLength: Int? = 0

    public var codeLength: Int? = 0

    public var excessCodePart: String? = ""

    public var giveUserAChoice: Boolean? = false

    public override fun toString(): String {
        // Only ruleId is printed, so the other rule fields stay out of logs.
        return "TrackingNumberRuleRealmEntity(ruleId=${ruleId})"
    }

    public companion object {
        /**
         * The mapper is built on first access and reused afterwards.
         */
        public val schemaLazy: Lazy<EntityUpdates.EntityMapper<CheckoutStep, TrackingNumberRuleRealmEntity>> = lazy {
            EntityUpdates.EntityMapper(creator = TrackingNumberRuleEntityMapper, binding = ValueWriter)
        }
    }

    // Copies every field except the primary key from the domain model onto the entity.
    public object ValueWriter : RealmCallback<CheckoutStep, TrackingNumberRuleRealmEntity> {
        public override fun update(from: CheckoutStep, to: TrackingNumberRuleRealmEntity) {
            to.shippingMethod = from.shippingMethod
            to.barcodeType = from.barcodeType
            to.prefixLength = from.prefixLength
            to.suffixLength = from.suffixLength
            to.codeLength = from.codeLength
            to.excessCodePart = from.excessCodePart
            to.giveUserAChoice = from.giveUserAChoice
        }
    }
}
