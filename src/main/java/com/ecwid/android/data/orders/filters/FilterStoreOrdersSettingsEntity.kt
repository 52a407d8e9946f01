package com.ecwid.android.data.orders.filters

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

/**
 * A store's saved order filter under its name: its sort and its filter settings.
 */
open class FilterStoreOrdersSettingsEntity : RealmObject, RealmEntity {
    var storeId: String? = null
    var filterName: String? = null
    var sortSettings: SortOrdersSettingsEntity? = null
    var filterSettings: FilterOrdersSettingsEntity? = null

    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        sortSettings?.deleteCascadeFromRealm(realm)
        filterSettings?.deleteCascadeFromRealm(realm)
        realm.delete(this)
    }
}
