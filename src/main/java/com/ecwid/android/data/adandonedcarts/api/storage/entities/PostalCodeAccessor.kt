/*
 * Maps the untyped get and set of a mutable property reference onto
 * PersonInfoRealmEntity.postalCode.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PostalCodeAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonInfoRealmEntity).postalCode
    }

    /**
     * value is the entity and newValue the postal code. Null is accepted, and any non-String
     * throws on the cast.
     */
    override fun set(value: Any?, newValue: Any?) {
        (value as PersonInfoRealmEntity).postalCode = newValue as String?
    }

    companion object {
        /**
         * The single instance is built with the companion, and its signature names the getter
         * getPostalCode returning String.
         */
        @JvmField
        val postalCodeProperty = PostalCodeAccessor(
                PersonInfoRealmEntity::class.java,
                "postalCode",
                "getPostalCode()Ljava/lang/String;",
                0
        )
    }
}
