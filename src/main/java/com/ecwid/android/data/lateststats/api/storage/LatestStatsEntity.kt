package com.ecwid.android.data.lateststats.api.storage

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

/**
 * The one stored row of "last updated" times, one per data section (LatestStatsStorage reads and
 * writes it); a section never updated holds defaultInstant.
 */
open class LatestStatsEntity : RealmObject {
    var productsUpdated: RealmInstant = defaultInstant
    var ordersUpdated: RealmInstant = defaultInstant
    var profileUpdated: RealmInstant = defaultInstant
    var categoriesUpdated: RealmInstant = defaultInstant
    var melmeVelUpdated: RealmInstant = defaultInstant
    var abandonedSalesUpdated: RealmInstant = defaultInstant
    var customersUpdated: RealmInstant = defaultInstant
    var reviewsUpdated: RealmInstant = defaultInstant

    companion object {
        val defaultInstant: RealmInstant = RealmInstant.from(0, 0)
    }
}
