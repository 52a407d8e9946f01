/*
 * Mutable property reference for OrderRealmEntity.utmData that gets and sets the single
 * OrderUtmDataRealmEntity after casting the receiver.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UtmDataProperty : MutablePropertyReference1Impl(OrderRealmEntity::class.java, "utmData", "getUtmData()Lcom/ecwid/android/data/orders/api/storage/entities/OrderUtmDataRealmEntity;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).utmData
    }

    /**
     * Null is accepted and clears utmData, and any other type fails the cast before the
     * assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).utmData = value as OrderUtmDataRealmEntity?
    }
}
