/*
 * Mutable property reference for the total Double of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TotalProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "total", "getTotal()D", 0) {
    override fun get(receiver: Any?): Double? = (receiver as AbandonedOrderRealmEntity).total
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.total = (value as Number).toDouble() }
}
