package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmObject

/**
 * Realm persists each var property below as a field; all are nullable, so a missing value is
 * stored as null.
 */
open class PersonInfoRealmEntity : RealmObject {
    open var name: String? = null
    open var stateOrProvinceName: String? = null
    open var phone: String? = null
    open var note: String? = null
    open var defaultAddress: Boolean? = null
    /**
     * Private setters make these fields read-only outside this class.
     */
    var nameInsensitive: String? = null
        private set
    var companyNameInsensitive: String? = null
        private set
    var emailInsensitive: String? = null
        private set
    var streetInsensitive: String? = null
        private set
    var cityInsensitive: String? = null
        private set
    var countryNameInsensitive: String? = null
        private set
    var postalCodeInsensitive: String? = null
        private set
    var stateOrProvinceNameInsensitive: String? = null
        private set
}
