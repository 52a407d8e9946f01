/*
 * Mutable property reference for the non-null customerId Long of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerIdProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "customerId", "getCustomerId()J", 0) {
    override fun get(receiver: Any?): Long = (receiver as AbandonedOrderRealmEntity).customerId
    /**
     * Any Number is narrowed with toLong, so Int 12 becomes 12L, while null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.customerId = (value as Number).toLong() }
}
