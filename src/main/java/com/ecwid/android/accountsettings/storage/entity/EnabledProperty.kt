/*
 * Reads and writes the enabled flag of ProfileShippingOptionRealmEntity through the untyped get
 * and set of a mutable property reference.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class EnabledProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).enabled
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // The cast is to a non-null Boolean, so a null value throws instead of clearing the flag.
        val v = value as Boolean
        obj.enabled = v
    }
    companion object {
        /**
         * The descriptor Z denotes a getter returning a primitive boolean.
         */
        val property = EnabledProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "enabled",
            signature = "getEnabled()Z",
            flags = 0
        )
    }
}
