/*
 * Wraps the nullable productId of OrderItemRealmEntity in one shared mutable property reference
 * for reflective access.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ProductIdProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = ProductIdProperty(
            OrderItemRealmEntity::class.java, "productId", "getProductId()Ljava/lang/Long;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).productId
    /**
     * Unlike IdProperty, this casts straight to Long?, so an Int 5 throws instead of being
     * converted to 5L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).productId = value as Long?
    }
}
