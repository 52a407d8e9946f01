/*
 * Reads and writes the flatRateType field of ProfileShippingOptionRealmEntity through a mutable
 * property reference whose get and set work on Any?.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FlatRateTypeProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).flatRateType
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null is stored; a value that is not a String throws ClassCastException before
        // assignment.
        val v = value as String?
        obj.flatRateType = v
    }
    companion object {
        /**
         * Shared instance; the descriptor names a getter returning String.
         */
        val property = FlatRateTypeProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "flatRateType",
            signature = "getFlatRateType()Ljava/lang/String;",
            flags = 0
        )
    }
}
