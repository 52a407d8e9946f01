package com.ecwid.android.data.orders.api.storage.entities

import common.RealmEntity
import io.realm.kotlin.types.RealmInstant
import jm0.g_2

/**
 * Every field is nullable and starts null until assigned.
 */
class OrderRealmEntity : g_2, RealmEntity {
    /**
     * Dates use RealmInstant, Realm's stored timestamp type.
     */
    var latestShipDate: RealmInstant? = null
    var latestDeliveryDate: RealmInstant? = null
    var pricesIncludeTax: Boolean? = null
    var pickUpTime: RealmInstant? = null
    var ipAddress: String? = null
    var colaSendInvoiceToCustomer: Boolean? = null
}
