package conversionmodel

/**
 * The visitors-to-orders ratios of one period, in percent, and their period-over-period growth
 * (null where the server sent none).
 */
data class ConversionMetrics(
    val visitorsToOrders: Float,
    val newVisitorsToOrders: Float,
    val returningVisitorsToOrders: Float,
    val visitorsWithRepeatOrdersToOrders: Float,
    val mobileVisitorsToOrders: Float,
    val desktopVisitorsToOrders: Float,
    val visitorsToOrdersGrowth: Float?,
    val newVisitorsToOrdersGrowth: Float?,
    val returningVisitorsToOrdersGrowth: Float?,
    val visitorsWithRepeatOrdersToOrdersGrowth: Float?,
    val mobileVisitorsToOrdersGrowth: Float?,
    val desktopVisitorsToOrdersGrowth: Float?,
)
