/*
 * Holds a single shared mutable property reference to OrderRealmEntity.refererId, a nullable
 * String according to its getter signature, so generic code can read or assign this field on any
 * order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.refererId
object RefererIdProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "refererId", 
    "getRefererId()Ljava/lang/String;", 
    0
) {
    /**
     * A receiver that is not an OrderRealmEntity fails the cast.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).refererId
    }

    /**
     * The value is cast to String?, so null is accepted.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).refererId = value as kotlin.String?
    }
}
