/*
 * Exposes OrderItemRealmEntity's nullable Double price as a mutable property reference that casts
 * the receiver and reads or writes the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PriceProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "price",
    "getPrice()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`price`
    }

    /**
     * Null is kept, but a non-Double value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`price` =
            value as Double?
    }
}
