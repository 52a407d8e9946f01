package app.charts

import java.util.Date

/**
 * A span of a report's chart: a whole selected period, or the period of one point of the chart. A point counts as
 * inside a period when its start lies in [start, end). It carries the report's figures for that span: the funnel
 * counts (visitors, product views, cart adds, checkouts, orders) with their amounts, and the revenue.
 */
data class ChartRange(
    @JvmField val start: Date,
    @JvmField val end: Date,
    @JvmField val visitors: Int = 0,
    @JvmField val productViews: Int = 0,
    @JvmField val productViewsAmount: Double = 0.0,
    @JvmField val cartAdds: Int = 0,
    @JvmField val cartAddsAmount: Double = 0.0,
    @JvmField val checkouts: Int = 0,
    @JvmField val checkoutsAmount: Double = 0.0,
    @JvmField val orders: Int = 0,
    @JvmField val ordersAmount: Double = 0.0,
    @JvmField val viewedProducts: Int = 0,
    @JvmField val viewedProductsAmount: Double = 0.0,
    @JvmField val revenue: Double = 0.0,
    @JvmField val revenueAmount: String = "",
    @JvmField val placedOrdersSummary: String = "",
    @JvmField val formattedRevenue: String? = null,
    @JvmField val formattedPeriod: String? = null,
)
