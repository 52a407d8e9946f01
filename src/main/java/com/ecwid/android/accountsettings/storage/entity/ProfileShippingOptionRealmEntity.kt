package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * One shipping or pickup option of the store profile, as ProfileRealmEntity.shippingOptions
 * stores it. Realm builds instances itself, so every field has a default; linked objects stay
 * null when the option has none.
 */
class ProfileShippingOptionRealmEntity : RealmObject {
    var id: String? = null
    var title: String? = null
    var enabled: Boolean = false
    var orderBy: Long? = null
    var fulfilmentType: String? = null
    var destinationZone: ZoneRealmEntity? = null
    var deliveryTimeDays: String? = null
    var carrier: String? = null
    var carrierMethodsEnabled: RealmList<String> = realmListOf()
    var carrierSettings: CarrierSettingsRealmEntity? = null
    var ratesCalculationType: String? = null
    var shippingCostMarkup: Double? = null
    var flatRateType: String? = null
    var flatRate: Double? = null
    var tableRatesBasedOn: String? = null
    var tableRates: RealmList<TableRateRealmEntity> = realmListOf()
    var appClientId: String? = null
    var pickupInstruction: String? = null
    var scheduledPickup: Boolean = false
    var pickupBusinessHours: String? = null
    var fulfillmentTimeInMinutes: Double? = null
}
