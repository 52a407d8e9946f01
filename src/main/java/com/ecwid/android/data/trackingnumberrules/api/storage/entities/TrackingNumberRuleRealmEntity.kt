package com.ecwid.android.data.trackingnumberrules.api.storage.entities

import barcode.CheckoutStep
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class TrackingNumberRuleRealmEntity : RealmObject {
    /**
     * Realm key that ValueWriter never touches, so it must be set before storing and stay unique
     * per rule.
     */
    @PrimaryKey
    public var ruleId: String = ""

    public var shippingMethod: String? = ""

    public var barcodeType: String? = ""

    public var prefixLength: Int? = 0

    public var suffixLength: Int? = 0

    public var codeLength: Int? = 0

    public var excessCodePart: String? = ""

    public var giveUserAChoice: Boolean? = false

    /**
     * Shows only the key, leaving rule details out of logs.
     */
    public override fun toString(): String {
        return "TrackingNumberRuleRealmEntity(ruleId=${ruleId})"
    }

    public companion object {
        /**
         * Built once on first access, then shared.
         */
        public val schema: Lazy<EntityUpdates.EntityMapper<CheckoutStep, TrackingNumberRuleRealmEntity>> = lazy {
            EntityUpdates.EntityMapper(mapper = TrackingNumberRuleEntityMapper, valueWriter = ValueWriter)
        }
    }

    // Copies every field except the primary key from the domain model onto the entity.
    public object ValueWriter : RealmCallback {
        public override fun write(from: Any?, to: RealmObject) {
            // Both casts throw for any other types, including a null source, so this writer only
            // fits a CheckoutStep paired with this entity.
            val from = from as CheckoutStep
            val to = to as TrackingNumberRuleRealmEntity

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
