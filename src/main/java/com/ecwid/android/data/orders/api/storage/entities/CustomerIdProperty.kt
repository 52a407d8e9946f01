/*
 * Holds a single shared mutable property reference to OrderRealmEntity.customerId; the getter
 * signature declares a primitive long, so reads always yield a value and writes need one.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.customerId
object CustomerIdProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "customerId", 
    "getCustomerId()J", 
    0
) {
    /**
     * The primitive long comes back boxed as Long because the return type is Any?.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).customerId
    }

    /**
     * Casting to non-null Long means a null value or a different numeric box such as Int throws.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).customerId = value as kotlin.Long
    }
}
