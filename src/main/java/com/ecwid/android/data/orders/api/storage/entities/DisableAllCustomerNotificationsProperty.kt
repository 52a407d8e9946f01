/*
 * Holds a single shared mutable property reference to
 * OrderRealmEntity.disableAllCustomerNotifications, a nullable boxed Boolean per its getter
 * signature, so callers can query or change this flag on any order entity through one object.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.disableAllCustomerNotifications
object DisableAllCustomerNotificationsProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "disableAllCustomerNotifications", 
    "getDisableAllCustomerNotifications()Ljava/lang/Boolean;", 
    0
) {
    /**
     * Yields true, false or null, once the receiver cast succeeds.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).disableAllCustomerNotifications
    }

    /**
     * The cast to Boolean? lets null through, leaving the flag unset rather than false.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).disableAllCustomerNotifications = value as kotlin.Boolean?
    }
}
