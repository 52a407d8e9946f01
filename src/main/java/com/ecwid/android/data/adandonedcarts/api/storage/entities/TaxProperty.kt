/*
 * Exposes OrderItemRealmEntity's nullable Double tax as a mutable property reference that casts
 * the receiver and uses the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TaxProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "tax",
    "getTax()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`tax`
    }

    /**
     * Null passes the cast, but a non-Double value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`tax` = value as Double?
    }
}
