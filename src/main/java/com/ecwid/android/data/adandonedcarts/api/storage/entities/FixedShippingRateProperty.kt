/*
 * Exposes OrderItemRealmEntity.fixedShippingRate as a shared mutable property reference, so the
 * field can be read and assigned through KMutableProperty1 calls.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FixedShippingRateProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = FixedShippingRateProperty(
            OrderItemRealmEntity::class.java,
            "fixedShippingRate",
            "getFixedShippingRate()Ljava/lang/Double;",
            0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).fixedShippingRate
    /**
     * The value must be a Double or null, and an Int such as 5 is not widened, so it throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).fixedShippingRate = value as Double?
    }
}
