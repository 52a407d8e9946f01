/*
 * Lets generic code read and assign OrderItemRealmEntity.productAvailable through the shared
 * mutable property reference held in the instance.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ProductAvailableProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = ProductAvailableProperty(
            OrderItemRealmEntity::class.java,
            "productAvailable",
            "getProductAvailable()Ljava/lang/Boolean;",
            0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).productAvailable
    /**
     * The field is nullable, so null is stored, and anything that is not a Boolean throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).productAvailable = value as Boolean?
    }
}
