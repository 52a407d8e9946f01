/*
 * Exposes OrderItemRealmEntity.orderNumber, a primitive long per its "J" signature, as one shared
 * mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OrderNumberProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = OrderNumberProperty(
            OrderItemRealmEntity::class.java, "orderNumber", "getOrderNumber()J", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).orderNumber
    /**
     * Any Number is narrowed with toLong(), so Int 42 becomes 42L and 42.8 becomes 42L, and null
     * throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).orderNumber = (value as Number).toLong()
    }
}
