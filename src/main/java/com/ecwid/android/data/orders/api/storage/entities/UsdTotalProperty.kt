/*
 * Holds a single shared mutable property reference to OrderRealmEntity.usdTotal, declared a
 * primitive double by its getter signature, so reads and writes always carry a number.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.usdTotal
object UsdTotalProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "usdTotal", 
    "getUsdTotal()D", 
    0
) {
    /**
     * Returns the double boxed as Double, since the return type is Any?.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).usdTotal
    }

    /**
     * Null, or a value boxed as another numeric type, fails the non-null Double cast.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).usdTotal = value as kotlin.Double
    }
}
