/*
 * Holds a single shared mutable property reference to
 * OrderRealmEntity.externalTransactionIdInsensitive, declared a nullable String by the getter
 * signature handed to the superclass, giving generic code one handle to read or write this field
 * on any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.externalTransactionIdInsensitive
object ExternalTransactionIdInsensitiveProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "externalTransactionIdInsensitive", 
    "getExternalTransactionIdInsensitive()Ljava/lang/String;", 
    0
) {
    /**
     * Receiver is cast to OrderRealmEntity first; another type throws.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).externalTransactionIdInsensitive
    }

    /**
     * Accepts null or a String; any other value type throws on the cast.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).externalTransactionIdInsensitive = value as kotlin.String?
    }
}
