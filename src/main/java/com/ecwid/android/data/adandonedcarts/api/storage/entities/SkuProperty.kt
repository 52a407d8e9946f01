/*
 * Gives reflective get and set access to OrderItemRealmEntity's nullable String sku by casting the
 * receiver and using the field directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SkuProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "sku",
    "getSku()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`sku`
    }

    /**
     * Null is stored as it is, but a non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`sku` =
            value as String?
    }
}
