/*
 * Holds a single shared mutable property reference to OrderRealmEntity.idInsensitive, a nullable
 * String per its getter signature, so callers can read or set this field on any order entity
 * through one object.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.idInsensitive
object IdInsensitiveProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "idInsensitive", 
    "getIdInsensitive()Ljava/lang/String;", 
    0
) {
    /**
     * The receiver cast throws when given null or a non-entity.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).idInsensitive
    }

    /**
     * Casting to String? lets a null value be stored.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).idInsensitive = value as kotlin.String?
    }
}
