/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable Double productPrice by
 * casting the receiver and using the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ProductPriceProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "productPrice",
    "getProductPrice()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`productPrice`
    }

    /**
     * Null passes the cast, but any value that is not a Double throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`productPrice` =
            value as Double?
    }
}
