package com.ecwid.android.data.lateststats.api.network

import androidx.annotation.Keep
import java.util.Date

/**
 * When each kind of the store's data last changed on the server (api/v3/{storeId}/latest-stats). A date the reply
 * leaves out counts as never changed.
 */
@Keep
data class LatestStatsResponse(
    val productsUpdated: Date = Date(0),
    val ordersUpdated: Date = Date(0),
    val profileUpdated: Date = Date(0),
    val categoriesUpdated: Date = Date(0),
    val melmeVelUpdated: Date = Date(0),
    val abandonedSalesUpdated: Date = Date(0),
    val customersUpdated: Date = Date(0),
    val reviewsUpdated: Date = Date(0),
)
