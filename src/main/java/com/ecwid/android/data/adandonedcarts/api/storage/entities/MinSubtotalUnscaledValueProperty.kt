/*
 * Property reference to the Long minSubtotalUnscaledValue of OrderCouponDescriptionRealmEntity,
 * casting the receiver to that entity in get and set.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MinSubtotalUnscaledValueProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "minSubtotalUnscaledValue",
        "getMinSubtotalUnscaledValue()J",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).minSubtotalUnscaledValue

    /**
     * Any Number is converted with toLong, so an Int 1500 becomes 1500L and a Double 9.99 becomes
     * 9L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).minSubtotalUnscaledValue = (value as Number).toLong()
    }
}
