/*
 * Holds a single shared mutable property reference to OrderRealmEntity.membershipBasedDiscount;
 * its getter signature declares a primitive double, so the field always has a numeric value to
 * read or replace.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.membershipBasedDiscount
object MembershipBasedDiscountProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "membershipBasedDiscount", 
    "getMembershipBasedDiscount()D", 
    0
) {
    /**
     * The primitive double is returned boxed as Double because the return type is Any?.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).membershipBasedDiscount
    }

    /**
     * Requires a non-null Double: null, or an Int such as 5 instead of 5.0, fails the cast.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).membershipBasedDiscount = value as kotlin.Double
    }
}
