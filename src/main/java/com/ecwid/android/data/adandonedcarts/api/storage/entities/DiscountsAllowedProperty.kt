/*
 * Lets callers read and write OrderItemRealmEntity.discountsAllowed through the shared instance,
 * which is typed as a mutable property reference of that entity class.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class DiscountsAllowedProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = DiscountsAllowedProperty(
            OrderItemRealmEntity::class.java,
            "discountsAllowed",
            "getDiscountsAllowed()Ljava/lang/Boolean;",
            0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).discountsAllowed
    /**
     * A null value is stored as is, while a value such as the String "true" throws instead of
     * being parsed.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).discountsAllowed = value as Boolean?
    }
}
