/*
 * Exposes OrderItemRealmEntity's nullable Double quantityInStock as a mutable property reference
 * that casts the receiver and reads or writes the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object QuantityInStockProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "quantityInStock",
    "getQuantityInStock()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`quantityInStock`
    }

    /**
     * Null is stored as it is, but a non-Double value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`quantityInStock` =
            value as Double?
    }
}
