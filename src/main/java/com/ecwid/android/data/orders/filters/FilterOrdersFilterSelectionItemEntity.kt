/*
 * Stores a filter order selection item in Realm, copying its text and nullable flag from a
 * FilterOrdersSelectionItem. A cascade delete removes only this object.
 */
package com.ecwid.android.data.orders.filters

import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject

open class FilterOrdersFilterSelectionItemEntity() : RealmObject, RealmEntity {

    var text: String? = null

    var isNullableItem: Boolean = false

    constructor(
        item: FilterOrdersSelectionItem,
    ) : this() {
        text = item.text
        isNullableItem = item.isNullableItem
    }

    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Neither field refers to another Realm object, so there are no child objects to delete
        // first.
        realm.delete(this)
    }

}
