/*
 * Reads and writes the Double subtotal of an AbandonedOrderRealmEntity through a mutable property
 * reference on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SubtotalProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "subtotal", "getSubtotal()D", 0) {
    /**
     * Returns the primitive value boxed as a Double.
     */
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).subtotal
    /**
     * Any Number is converted, so an Int 5 is stored as 5.0, and null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).subtotal = (value as Number).toDouble()
    }

    public companion object { public val property: SubtotalProperty = SubtotalProperty() }
}
