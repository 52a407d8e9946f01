/*
 * Holds a customer's order statistics as a Realm object; StatsCopier writes every field from a
 * CustomerStats into an existing entity, and the companion pairs it with
 * CustomerStatsRealmEntityMapper.
 */
package com.ecwid.android.data.customers.api.storage

import app.contacts.CustomerStats
import dates.toRealmInstant
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

open class CustomerStatsRealmEntity : RealmObject {

    companion object {
        /**
         * Built on first access only, then reused on later calls.
         */
        val mapperFactory = lazy {
            EntityUpdates.EntityMapper<CustomerStats, CustomerStatsRealmEntity>(CustomerStatsRealmEntityMapper, StatsCopier)
        }
    }

    var numberOfOrders: Int = 0
    var salesValue: Double = 0.0
    var averageOrderValue: Double = 0.0
    /**
     * Stays null when the source has no date.
     */
    var firstOrderDate: RealmInstant? = null
    var lastOrderDate: RealmInstant? = null

    // Copies the domain stats into a Realm entity.
    object StatsCopier : RealmCallback<CustomerStats, CustomerStatsRealmEntity> {
        override fun update(source: CustomerStats, target: CustomerStatsRealmEntity) {
            val stats = source as CustomerStats
            val entity = target as CustomerStatsRealmEntity

            // Every field is overwritten, so a missing source date clears the stored date rather
            // than keeping it.
            entity.numberOfOrders = stats.numberOfOrders
            entity.salesValue = stats.salesValue
            entity.averageOrderValue = stats.averageOrderValue
            entity.firstOrderDate = stats.firstOrderDate?.toRealmInstant()
            entity.lastOrderDate = stats.lastOrderDate?.toRealmInstant()
        }
    }
}
