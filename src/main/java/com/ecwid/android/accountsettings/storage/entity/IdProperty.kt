/*
 * Exposes the id field of ProfileShippingOptionRealmEntity as a mutable property reference with
 * untyped get and set.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).id
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // The cast allows null, so this setter can clear the id; a value that is not a String
        // throws ClassCastException.
        val v = value as String?
        obj.id = v
    }
    companion object {
        /**
         * Single shared instance, with a descriptor for a getter returning String.
         */
        val property = IdProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "id",
            signature = "getId()Ljava/lang/String;",
            flags = 0
        )
    }
}
