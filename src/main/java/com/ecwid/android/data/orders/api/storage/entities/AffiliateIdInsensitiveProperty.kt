/*
 * Holds a single shared mutable property reference to OrderRealmEntity.affiliateIdInsensitive,
 * built from the owner class, the property name and its String getter signature, so generic code
 * can read or write this field on any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.affiliateIdInsensitive
object AffiliateIdInsensitiveProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "affiliateIdInsensitive", 
    "getAffiliateIdInsensitive()Ljava/lang/String;", 
    0
) {
    /**
     * Casts the receiver before reading, so a null or non-OrderRealmEntity receiver throws instead
     * of returning a value.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).affiliateIdInsensitive
    }

    /**
     * The value is cast to String?, so null is stored as is.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).affiliateIdInsensitive = value as kotlin.String?
    }
}
