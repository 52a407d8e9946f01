/*
 * Wraps the couponApplied field of OrderItemRealmEntity in one shared mutable property reference,
 * so code that takes a KMutableProperty1 can read and write that field through the instance.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CouponAppliedProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = CouponAppliedProperty(
            OrderItemRealmEntity::class.java,
            "couponApplied",
            "getCouponApplied()Ljava/lang/Boolean;",
            0
        )
    }

    /**
     * A receiver that is null or not an OrderItemRealmEntity fails this cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).couponApplied
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).couponApplied = value as Boolean?
    }
}
