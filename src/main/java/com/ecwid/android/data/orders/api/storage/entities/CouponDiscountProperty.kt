/*
 * Mutable property reference for OrderRealmEntity.couponDiscount that reads the stored Double and
 * accepts any Number when writing.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CouponDiscountProperty :
    MutablePropertyReference1Impl(OrderRealmEntity::class.java, "couponDiscount", "getCouponDiscount()D", 0)
{
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).couponDiscount
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).couponDiscount = (value as kotlin.Number).toDouble()
    }
}
