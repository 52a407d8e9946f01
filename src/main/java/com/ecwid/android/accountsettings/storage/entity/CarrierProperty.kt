/*
 * Reads and writes the carrier field of ProfileShippingOptionRealmEntity behind the untyped get
 * and set of a mutable property reference.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CarrierProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).carrier
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // A null carrier is stored as is; any value that is not a String throws ClassCastException
        // before the field is touched.
        val v = value as String?
        obj.carrier = v
    }
    companion object {
        /**
         * Shared instance whose descriptor names a getter returning String.
         */
        val property = CarrierProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "carrier",
            signature = "getCarrier()Ljava/lang/String;",
            flags = 0
        )
    }
}
