/*
 * Mutable property reference that reads and writes the couponDescription object of
 * AbandonedOrderRealmEntity by plain field access, unlike the list properties, which go through a
 * list looked up by key.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CouponDescriptionProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "couponDescription", "getCouponDescription()Lcom/ecwid/android/data/adandonedcarts/api/storage/entities/OrderCouponDescriptionRealmEntity;", 0) {
    override fun get(receiver: Any?): OrderCouponDescriptionRealmEntity? = (receiver as AbandonedOrderRealmEntity).couponDescription
    /**
     * Null is passed straight to the field, and a value of any other class fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.couponDescription = value as OrderCouponDescriptionRealmEntity? }
}
