/*
 * Property reference to the Long discountUnscaledValue of OrderCouponDescriptionRealmEntity,
 * casting the receiver to that entity in get and set.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DiscountUnscaledValueProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "discountUnscaledValue",
        "getDiscountUnscaledValue()J",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).discountUnscaledValue

    /**
     * Any Number is converted with toLong, so an Int 5 becomes 5L and a Double 2.9 becomes 2L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).discountUnscaledValue = (value as Number).toLong()
    }
}
