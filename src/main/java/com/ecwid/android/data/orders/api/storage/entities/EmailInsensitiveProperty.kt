/*
 * Holds a single shared mutable property reference to OrderRealmEntity.emailInsensitive, a
 * nullable String according to its getter signature, so one object can read or assign this field
 * on any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.emailInsensitive
object EmailInsensitiveProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "emailInsensitive", 
    "getEmailInsensitive()Ljava/lang/String;", 
    0
) {
    /**
     * A null or wrongly typed receiver fails the cast and throws.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).emailInsensitive
    }

    /**
     * The value is cast to String?, so null clears the field.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).emailInsensitive = value as kotlin.String?
    }
}
