/*
 * Mutable property reference for the membershipBasedDiscount Double of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MembershipBasedDiscountProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "membershipBasedDiscount", "getMembershipBasedDiscount()D", 0) {
    override fun get(receiver: Any?): Double = (receiver as AbandonedOrderRealmEntity).membershipBasedDiscount
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.membershipBasedDiscount = (value as Number).toDouble() }
}
