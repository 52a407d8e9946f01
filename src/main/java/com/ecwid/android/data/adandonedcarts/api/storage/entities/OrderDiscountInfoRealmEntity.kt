/*
 * Holds an order's discount details as a Realm-stored entity, copied from a DiscountInfo, and
 * deletes itself when a cascade delete reaches it.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import jm0.g_2
import app.orders.model.DiscountInfo
import storage.RealmEntity
import io.realm.kotlin.MutableRealm as d_2

open class OrderDiscountInfoRealmEntity() : RealmEntity, g_2 {
    var value: Double = 0.0

    var type: String? = null

    var base: String? = null

    var orderTotal: Double = 0.0

    var description: String? = null

    /**
     * Null value or orderTotal becomes 0.0, so a missing amount is stored the same as a real zero.
     */
    constructor (info: DiscountInfo) : this() {
        this.value = info.value ?: 0.0
        this.type = info.type
        this.base = info.base
        this.orderTotal = info.orderTotal ?: 0.0
        this.description = info.description
    }

    /**
     * Deletes only this object.
     */
    final override fun deleteCascadeFromRealm(mutableRealm: d_2) {
        mutableRealm.delete(this)
    }
}
