/*
 * Mutable property reference for the createTimestamp Long of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CreateTimestampProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "createTimestamp", "getCreateTimestamp()J", 0) {
    override fun get(receiver: Any?): Long? = (receiver as AbandonedOrderRealmEntity).createTimestamp
    /**
     * Any Number is accepted and narrowed with toLong, so Int 42 becomes 42L and Double 1.9
     * becomes 1, while null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.createTimestamp = (value as Number).toLong() }
}
