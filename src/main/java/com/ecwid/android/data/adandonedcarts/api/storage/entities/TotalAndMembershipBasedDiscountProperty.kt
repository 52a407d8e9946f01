/*
 * Mutable property reference for the totalAndMembershipBasedDiscount Double of
 * AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TotalAndMembershipBasedDiscountProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "totalAndMembershipBasedDiscount", "getTotalAndMembershipBasedDiscount()D", 0) {
    override fun get(receiver: Any?): Double = (receiver as AbandonedOrderRealmEntity).totalAndMembershipBasedDiscount
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.totalAndMembershipBasedDiscount = (value as Number).toDouble() }
}
