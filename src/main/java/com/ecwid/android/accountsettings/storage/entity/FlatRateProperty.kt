/*
 * Exposes the flatRate field of ProfileShippingOptionRealmEntity as a mutable property reference
 * with untyped get and set.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FlatRateProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).flatRate
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // No numeric conversion happens here: the Int 5 throws ClassCastException, while 5.0 or
        // null is stored.
        val v = value as Double?
        obj.flatRate = v
    }
    companion object {
        /**
         * The descriptor gives a boxed java.lang.Double getter, which matches the nullable field.
         */
        val property = FlatRateProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "flatRate",
            signature = "getFlatRate()Ljava/lang/Double;",
            flags = 0
        )
    }
}
