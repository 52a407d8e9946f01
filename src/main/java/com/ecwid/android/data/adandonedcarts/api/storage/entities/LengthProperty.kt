/*
 * Gives reflective read and write access to the length field of OrderItemRealmEntity through one
 * shared mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class LengthProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = LengthProperty(
            OrderItemRealmEntity::class.java, "length", "getLength()Ljava/lang/Double;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).length
    /**
     * Only a Double or null passes, so 10 passed as an Int throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).length = value as Double?
    }
}
