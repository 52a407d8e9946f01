package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmObject

/**
 * One row of a shipping option's rate table: the conditions it applies under and the rate it
 * charges. Either may be null.
 */
class TableRateRealmEntity : RealmObject {
    var conditions: TableRateConditionsRealmEntity? = null
    var rate: TableRateDetailsRealmEntity? = null
}
