/*
 * Gives reflective read and write access to the height field of OrderItemRealmEntity through one
 * shared mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class HeightProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = HeightProperty(
            OrderItemRealmEntity::class.java, "height", "getHeight()Ljava/lang/Double;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).height
    /**
     * Only a Double or null passes, so 2 passed as an Int throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).height = value as Double?
    }
}
