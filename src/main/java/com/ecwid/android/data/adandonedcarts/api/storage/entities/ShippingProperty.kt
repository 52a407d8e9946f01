/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable Double shipping by
 * casting the receiver and touching the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ShippingProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "shipping",
    "getShipping()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`shipping`
    }

    /**
     * Null passes the cast, but a value of any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`shipping` =
            value as Double?
    }
}
