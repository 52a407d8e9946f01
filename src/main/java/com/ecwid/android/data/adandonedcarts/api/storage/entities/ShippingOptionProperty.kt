/*
 * Mutable property reference for the shippingOption object of AbandonedOrderRealmEntity, read and
 * written by direct field access.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ShippingOptionProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "shippingOption", "getShippingOption()Lcom/ecwid/android/data/adandonedcarts/api/storage/entities/ShippingOptionRealmEntity;", 0) {
    override fun get(receiver: Any?): ShippingOptionRealmEntity? = (receiver as AbandonedOrderRealmEntity).shippingOption
    /**
     * It takes a ShippingOptionRealmEntity or null, and a value of any other class fails the cast
     * before assignment.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.shippingOption = value as ShippingOptionRealmEntity? }
}
