package com.ecwid.android.reportsdata.model

/**
 * The store's statistics for a period, as the stats endpoint ([com.ecwid.android.reportsrepository.reports.ReportsRetrofitApi])
 * answers: the counts that the reports' bar charts show and the sales total. A figure the reply leaves out counts as none.
 */
data class StatsResponse(
    val visitors: Int = 0,
    val productViews: Int = 0,
    val orders: Int = 0,
    val salesTotal: Double = 0.0,
)
