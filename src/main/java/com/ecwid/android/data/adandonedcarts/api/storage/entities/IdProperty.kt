/*
 * Exposes the id of OrderItemRealmEntity as a mutable property reference whose signature
 * "getId()J" marks a primitive long getter.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class IdProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = IdProperty(OrderItemRealmEntity::class.java, "id", "getId()J", 0)
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).id
    /**
     * Any Number is converted, so Int 7 becomes 7L and Double 3.9 truncates to 3L, and null throws
     * because the field is non-null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).id = (value as Number).toLong()
    }
}
