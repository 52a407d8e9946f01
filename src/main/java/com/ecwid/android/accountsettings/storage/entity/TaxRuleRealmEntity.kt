/*
 * Persists a tax rule in Realm as a nullable zone id, an unscaled tax long and a scale.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmObject

open class TaxRuleRealmEntity() : RealmObject {
    var zoneId: String? = null

    var taxUnscaled: Long = 0

    var taxScale: Int = 2
}
