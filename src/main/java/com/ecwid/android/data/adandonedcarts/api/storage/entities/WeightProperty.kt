/*
 * Exposes OrderItemRealmEntity's nullable Double weight as a mutable property reference that casts
 * the receiver and reads or writes the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WeightProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "weight",
    "getWeight()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`weight`
    }

    /**
     * Null is kept, but a non-Double value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`weight` =
            value as Double?
    }
}
