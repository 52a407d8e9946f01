/*
 * Connects PersonInfoRealmEntity.street to the generic get and set of a mutable property
 * reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class StreetAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).street
    }

    /**
     * The entity arrives as value and the street as newValue. Both are cast, so wrong types throw.
     */
    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).street = newValue as String?
    }

    companion object {
        /**
         * Exposed as a static field. owner, name and the getter signature describe the street
         * property, and flags is 0.
         */
        @JvmField
        val streetProperty = StreetAccessor(
                PersonInfoRealmEntity::class.java,
                "street",
                "getStreet()Ljava/lang/String;",
                0
        )
    }
}
