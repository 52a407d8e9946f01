/*
 * Holds a single shared mutable property reference to
 * OrderRealmEntity.totalAndMembershipBasedDiscount, declared a primitive double by its getter
 * signature, so the field always holds a number that one object can read or replace on any order
 * entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.totalAndMembershipBasedDiscount
object TotalAndMembershipBasedDiscountProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "totalAndMembershipBasedDiscount", 
    "getTotalAndMembershipBasedDiscount()D", 
    0
) {
    /**
     * The double value is boxed into a Double because the return type is Any?.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).totalAndMembershipBasedDiscount
    }

    /**
     * Needs a non-null Double: null, or a Float or Int value, throws on the cast.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).totalAndMembershipBasedDiscount = value as kotlin.Double
    }
}
