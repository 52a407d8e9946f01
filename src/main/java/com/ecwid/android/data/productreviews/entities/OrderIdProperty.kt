/*
 * Gives reflective read and write access to the orderId field of a ReviewRealmEntity through a
 * single shared property reference.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OrderIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).orderId
    }

    /**
     * Any Number is narrowed with toInt, so a Long 4294967297 is stored as 1 because only its low
     * 32 bits remain.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).orderId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: OrderIdProperty = OrderIdProperty(
            ReviewRealmEntity::class.java,
            "orderId",
            "getOrderId()I",
            0
        )
    }
}
