/*
 * Holds a single shared mutable property reference to OrderRealmEntity.trackingNumberInsensitive,
 * a nullable String per its getter signature, giving callers one object to read or write this
 * field on any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.trackingNumberInsensitive
object TrackingNumberInsensitiveProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "trackingNumberInsensitive", 
    "getTrackingNumberInsensitive()Ljava/lang/String;", 
    0
) {
    /**
     * The receiver cast throws when passed null or another type.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).trackingNumberInsensitive
    }

    /**
     * Casting to String? lets null through, clearing the stored value.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).trackingNumberInsensitive = value as kotlin.String?
    }
}
