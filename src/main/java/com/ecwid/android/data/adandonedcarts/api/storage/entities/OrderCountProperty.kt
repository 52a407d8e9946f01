/*
 * Property reference to the Long orderCount of OrderCouponDescriptionRealmEntity, casting the
 * receiver to that entity in get and set.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OrderCountProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "orderCount",
        "getOrderCount()J",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).orderCount

    /**
     * Any Number is converted with toLong, so an Int 3 becomes 3L and a Double 3.7 becomes 3L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).orderCount = (value as Number).toLong()
    }
}
