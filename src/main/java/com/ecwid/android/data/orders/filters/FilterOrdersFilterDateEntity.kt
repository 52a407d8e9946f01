/*
 * Converts an optional FilterDate into a Realm object that stores the filter type as text and
 * keeps from/to bounds only for a custom range, as RealmInstant values. The companion factory
 * builds a new instance, and deletion removes just that one object.
 */
package com.ecwid.android.data.orders.filters

import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.data.orders.objects.OrdersDateFilter
import converters.DateConverter
import storage.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

open class FilterOrdersFilterDateEntity : RealmObject, RealmEntity {
    var type: String? = null
    var from: RealmInstant? = null
    var to: RealmInstant? = null

    /**
     * Only this object is deleted, because its fields are plain values with no linked objects.
     */
    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        realm.delete(this)
    }

    companion object {
        // The from/to dates are stored only for a custom range.
        fun fromFilterDate(date: FilterDate?): FilterOrdersFilterDateEntity? {
            if (date == null) {
                return null
            }

            val entity = FilterOrdersFilterDateEntity()
            val isCustom = date.type == OrdersDateFilter.CUSTOM_RANGE
            // Stores the enum constant's name, such as CUSTOM_RANGE, rather than the enum itself.
            entity.type = date.type.name
            // For any other type, set bounds are dropped and saved as null. A custom range with a
            // null bound also stays null.
            entity.from =
                date.from?.takeIf { isCustom }?.let {
                    DateConverter.toRealmInstant(it)
                }
            entity.to =
                date.to?.takeIf { isCustom }?.let {
                    DateConverter.toRealmInstant(it)
                }

            return entity
        }
    }
}
