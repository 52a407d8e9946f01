/*
 * Gives reflective read and write access to the width field of OrderItemRealmEntity through one
 * shared mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class WidthProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = WidthProperty(
            OrderItemRealmEntity::class.java, "width", "getWidth()Ljava/lang/Double;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).width
    /**
     * Only a Double or null is accepted, and an Int such as 3 throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).width = value as Double?
    }
}
