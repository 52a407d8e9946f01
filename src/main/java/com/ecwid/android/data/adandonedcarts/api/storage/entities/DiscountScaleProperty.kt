/*
 * Property reference to the Int discountScale of OrderCouponDescriptionRealmEntity, casting the
 * receiver to that entity in get and set.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DiscountScaleProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "discountScale",
        "getDiscountScale()I",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).discountScale

    /**
     * Any Number is accepted and narrowed, so 7L becomes 7 and 4294967303L also becomes 7.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).discountScale = (value as Number).toInt()
    }
}
