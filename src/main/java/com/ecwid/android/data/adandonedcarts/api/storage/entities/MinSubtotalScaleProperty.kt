/*
 * Property reference to the Int minSubtotalScale of OrderCouponDescriptionRealmEntity, casting the
 * receiver to that entity in get and set.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MinSubtotalScaleProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "minSubtotalScale",
        "getMinSubtotalScale()I",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).minSubtotalScale

    /**
     * Any Number is accepted and narrowed, so 2L becomes 2 and 4294967298L also becomes 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).minSubtotalScale = (value as Number).toInt()
    }
}
