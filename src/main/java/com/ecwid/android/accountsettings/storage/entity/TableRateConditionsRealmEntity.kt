/*
 * Persists three optional numeric from/to ranges as a Realm object; every bound is nullable.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmObject

class TableRateConditionsRealmEntity : RealmObject {

    /**
     * Nothing here checks that a from value stays at or below its to value.
     */
    var weightFrom: Double? = null
    var weightTo: Double? = null
    var subtotalFrom: Double? = null
    var subtotalTo: Double? = null
    var discountedSubtotalFrom: Double? = null
    var discountedSubtotalTo: Double? = null
}
