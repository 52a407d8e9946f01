package com.ecwid.android.data.lateststats.api.network

import app.core2.CallExecutor
import app.core2.RetrofitHolder

/**
 * Loads the store's latest stats (api/v3/{storeId}/latest-stats) and keeps the last reply until
 * it is invalidated, as on logout.
 */
class LatestStatsApi {

    @Volatile
    private var latestStats: LatestStatsResponse? = null

    private fun service(): LatestStatsApi2 =
        RetrofitHolder.retrofit!!.create(LatestStatsApi2::class.java)

    /**
     * Fetches the stats again and keeps them; throws on a failed request.
     */
    suspend fun refresh(reviewsUpdatesRequired: Boolean = false): LatestStatsResponse =
        CallExecutor.executeCall(service().fetchLatestStats(reviewsUpdatesRequired))
            .also { latestStats = it }

    /** Drops the kept stats. */
    fun invalidate() {
        latestStats = null
    }
}
