/*
 * Turns a domain TrackingNumberRule into a storage entity; the singleton implements the function
 * type, so it can be called directly or passed wherever a mapping lambda is expected.
 */
package com.ecwid.android.data.trackingnumberrules.api.storage.entities

import barcode.TrackingNumberRule

object TrackingNumberRuleEntityMapper : (TrackingNumberRule) -> TrackingNumberRuleRealmEntity {

    override operator fun invoke(trackingNumberRule: TrackingNumberRule): TrackingNumberRuleRealmEntity {
        // Builds a new entity on every call and copies the eight fields across unchanged, with no
        // validation or conversion.
        return TrackingNumberRuleRealmEntity().apply {
            ruleId = trackingNumberRule.ruleId
            shippingMethod = trackingNumberRule.shippingMethod
            barcodeType = trackingNumberRule.barcodeType
            prefixLength = trackingNumberRule.prefixLength
            suffixLength = trackingNumberRule.suffixLength
            codeLength = trackingNumberRule.codeLength
            excessCodePart = trackingNumberRule.excessCodePart
            giveUserAChoice = trackingNumberRule.giveUserAChoice
        }
    }
}
