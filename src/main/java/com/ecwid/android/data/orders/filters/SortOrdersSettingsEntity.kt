/*
 * Holds the orders sort setting as two nullable strings in a Realm object.
 */
package com.ecwid.android.data.orders.filters

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

open class SortOrdersSettingsEntity : RealmObject, RealmEntity {
    var sortBy: String? = null
    var sortType: String? = null

    /**
     * The cascade delete removes just this object.
     */
    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        realm.delete(this)
    }
}
