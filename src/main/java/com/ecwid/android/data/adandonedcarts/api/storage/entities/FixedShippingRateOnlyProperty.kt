/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable Boolean
 * fixedShippingRateOnly by casting the receiver and reading or writing that field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FixedShippingRateOnlyProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "fixedShippingRateOnly",
    "getFixedShippingRateOnly()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`fixedShippingRateOnly`
    }

    /**
     * A receiver of another type, or a value that is not a Boolean, throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`fixedShippingRateOnly` =
            value as Boolean?
    }
}
