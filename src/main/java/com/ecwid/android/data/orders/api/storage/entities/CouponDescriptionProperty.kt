/*
 * Exposes OrderRealmEntity's couponDescription as a mutable property reference: get casts the
 * receiver and reads the property, and set casts the receiver and value and writes it back, so a
 * receiver of any other type throws ClassCastException.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CouponDescriptionProperty : MutablePropertyReference1Impl(OrderRealmEntity::class.java, "couponDescription", "getCouponDescription()Lcom/ecwid/android/data/adandonedcarts/api/storage/entities/OrderCouponDescriptionRealmEntity;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).couponDescription
    }

    /**
     * The cast target is nullable, so a null value clears the coupon description.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).couponDescription = value as com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderCouponDescriptionRealmEntity?
    }
}
