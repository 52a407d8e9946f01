/*
 * Exposes the customerId field of a ReviewRealmEntity as a mutable property reference that every
 * caller shares through one static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CustomerIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).customerId
    }

    /**
     * Any Number is accepted and widened with toLong, so an Int 7 is stored as 7L, while null
     * fails the Number cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).customerId = (value as Number).toLong()
    }

    companion object {
        @JvmField
        val instance: CustomerIdProperty = CustomerIdProperty(
            ReviewRealmEntity::class.java,
            "customerId",
            "getCustomerId()J",
            0
        )
    }
}
