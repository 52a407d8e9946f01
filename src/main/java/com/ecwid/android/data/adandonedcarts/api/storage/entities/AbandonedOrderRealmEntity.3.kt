package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmInstant
import jm0.g_2
import storage.RealmEntity

// Realm-persisted abandoned order. Once the object is managed, its properties read and write the stored record.
class AbandonedOrderRealmEntity : g_2, RealmEntity {
    /**
     * Every property has a default so Realm can create the object through the no-argument
     * constructor it requires.
     */
    var cartId: String = ""

    var subtotal: Double = 0.0

    var usdTotal: Double = 0.0

    var total: Double = 0.0

    var tax: Double = 0.0

    var billingPerson: PersonInfoRealmEntity? = null

    var affiliateId: String? = null

    var updateTimestamp: Long = 0L

    var updateDate: RealmInstant? = null

    var totalAndMembershipBasedDiscount: Double = 0.0
}
