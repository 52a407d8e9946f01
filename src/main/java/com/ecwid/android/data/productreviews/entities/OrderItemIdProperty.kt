/*
 * Exposes the orderItemId field of a ReviewRealmEntity as a mutable property reference held in one
 * static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OrderItemIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).orderItemId
    }

    /**
     * Accepts any Number and narrows it with toInt, so a Double 2.7 becomes 2 and a Long beyond
     * Int range keeps only its low 32 bits.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).orderItemId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: OrderItemIdProperty = OrderItemIdProperty(
            ReviewRealmEntity::class.java,
            "orderItemId",
            "getOrderItemId()I",
            0
        )
    }
}
