/*
 * Mutable property reference for the handlingFeeInfo object of AbandonedOrderRealmEntity, assigned
 * by plain field access.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HandlingFeeInfoProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "handlingFeeInfo", "getHandlingFeeInfo()Lcom/ecwid/android/data/adandonedcarts/api/storage/entities/HandlingFeeRealmEntity;", 0) {
    override fun get(receiver: Any?): HandlingFeeRealmEntity? = (receiver as AbandonedOrderRealmEntity).handlingFeeInfo
    /**
     * It accepts a HandlingFeeRealmEntity or null, and the receiver cast runs first, so a wrong
     * receiver fails before value is checked.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.handlingFeeInfo = value as HandlingFeeRealmEntity? }
}
