package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmObject

/** One stored tax on an order's shipping: its name, rate value and amount (0.0 where the order gave none). */
open class TaxOnShippingRealmEntity : RealmObject {
    var name: String? = null
    var value: Double = 0.0
    var total: Double = 0.0
}
