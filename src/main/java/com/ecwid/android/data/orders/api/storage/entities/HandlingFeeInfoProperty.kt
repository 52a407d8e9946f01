/*
 * Mutable property reference for OrderRealmEntity.handlingFeeInfo that returns the stored
 * HandlingFeeRealmEntity on get and assigns the cast value on set.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HandlingFeeInfoProperty :
    MutablePropertyReference1Impl(OrderRealmEntity::class.java, "handlingFeeInfo", "getHandlingFeeInfo()Lcom/ecwid/android/data/adandonedcarts/api/storage/entities/HandlingFeeRealmEntity;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).handlingFeeInfo
    }

    /**
     * The nullable cast lets null clear the handling fee, while any other type throws
     * ClassCastException before the assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).handlingFeeInfo = value as com.ecwid.android.data.adandonedcarts.api.storage.entities.HandlingFeeRealmEntity?
    }
}
