/*
 * Mutable property reference for the updateDate RealmInstant of AbandonedOrderRealmEntity, set by
 * direct field assignment.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UpdateDateProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "updateDate", "getUpdateDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): RealmInstant? = (receiver as AbandonedOrderRealmEntity).updateDate
    /**
     * It accepts a RealmInstant or null, and other timestamp types are not converted and fail the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) { receiver as AbandonedOrderRealmEntity; receiver.updateDate = value as RealmInstant? }
}
