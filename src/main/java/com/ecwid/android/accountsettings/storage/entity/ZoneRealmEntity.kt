package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmObject
import app.merchant.ShippingZone
import storage.RealmEntity

/**
 * Realm entity of Shipping Zone.
 *
 * @property id Identifier of Shipping Zone.
 * @property name Name of Shipping Zone.
 * @property countryCodes List of country codes.
 * @property stateOrProvinceCodes List of state or province codes.
 * @property postCodes List of post codes.
 */
class ZoneRealmEntity() : RealmObject, RealmEntity {

    /**
     * Realm needs the no-argument constructor, so id starts empty until assigned.
     */
    var id = ""

    var name: String? = null

    var countryCodes = realmListOf<String>()

    var stateOrProvinceCodes = realmListOf<String>()

    var postCodes = realmListOf<String>()

    /**
     * Initializes [ZoneRealmEntity] from [ShippingZone] model instance.
     */
    constructor(zone: ShippingZone) : this() {
        id = zone.id
        name = zone.name
        // addAll copies the model's codes into this entity's own Realm lists rather than sharing
        // the model's lists.
        countryCodes.addAll(zone.countryCodes)
        stateOrProvinceCodes.addAll(zone.stateOrProvinceCodes)
        postCodes.addAll(zone.postCodes)
    }

    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Delete the owned lists before the zone itself
        arrayOf(countryCodes, stateOrProvinceCodes, postCodes).forEach { realm.delete(it) }
        // The lists are read through this zone's fields, so the zone is deleted last; a deleted
        // Realm object can no longer be accessed.
        realm.delete(this)
    }
}
