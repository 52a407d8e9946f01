/*
 * A Realm-persisted object holding four nullable Double rate values, each null until assigned.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmObject

open class TableRateDetailsRealmEntity : RealmObject {
    var perOrderAbs: Double? = null

    var perOrderPercent: Double? = null

    var perItem: Double? = null

    var perWeightUnitRate: Double? = null
}
