/*
 * Holds a single shared mutable property reference to OrderRealmEntity.customerGroup, a nullable
 * String per its getter signature, giving callers one object that reads or writes this field on
 * any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.customerGroup
object CustomerGroupProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "customerGroup", 
    "getCustomerGroup()Ljava/lang/String;", 
    0
) {
    /**
     * The receiver cast throws for null or any other type.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).customerGroup
    }

    /**
     * The value is cast to String?, so null is accepted and written to the entity.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).customerGroup = value as kotlin.String?
    }
}
