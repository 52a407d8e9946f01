/*
 * Mutable property reference for the createDate RealmInstant of AbandonedOrderRealmEntity.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CreateDateProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "createDate", "getCreateDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): RealmInstant? = (receiver as AbandonedOrderRealmEntity).createDate
    /**
     * Only a RealmInstant or null passes the cast, so other date forms such as Long timestamps are
     * rejected rather than converted.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.createDate = value as RealmInstant? }
}
