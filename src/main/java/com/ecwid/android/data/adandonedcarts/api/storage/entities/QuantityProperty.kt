/*
 * Exposes OrderItemRealmEntity.quantity as a shared mutable property reference whose value is a
 * nullable Double.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class QuantityProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = QuantityProperty(
            OrderItemRealmEntity::class.java, "quantity", "getQuantity()Ljava/lang/Double;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).quantity
    /**
     * A whole count must still arrive as a Double, for example 2.0, because an Int 2 fails this
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).quantity = value as Double?
    }
}
