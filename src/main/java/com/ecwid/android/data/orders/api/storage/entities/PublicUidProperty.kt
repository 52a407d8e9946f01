/*
 * Holds a single shared mutable property reference to OrderRealmEntity.publicUid, a nullable
 * String per its getter signature, letting callers read or write this field on any order entity
 * through one object.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.publicUid
object PublicUidProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "publicUid", 
    "getPublicUid()Ljava/lang/String;", 
    0
) {
    /**
     * Casting the receiver throws for null or any other type.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).publicUid
    }

    /**
     * Null passes the String? cast and is stored as is.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).publicUid = value as kotlin.String?
    }
}
