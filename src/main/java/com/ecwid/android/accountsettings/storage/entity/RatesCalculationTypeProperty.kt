/*
 * Exposes the ratesCalculationType field of ProfileShippingOptionRealmEntity as a mutable property
 * reference with untyped get and set.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class RatesCalculationTypeProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).ratesCalculationType
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Any String passes unchecked, so no set of allowed values is enforced here; null is
        // stored as well.
        val v = value as String?
        obj.ratesCalculationType = v
    }
    companion object {
        /**
         * The descriptor names a getter returning String.
         */
        val property = RatesCalculationTypeProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "ratesCalculationType",
            signature = "getRatesCalculationType()Ljava/lang/String;",
            flags = 0
        )
    }
}
