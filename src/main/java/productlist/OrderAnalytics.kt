package productlist

import app.analytics.Analytics2

/**
 * Analytics of the order details screen: the property that each of its events carries, and the names under which
 * status changes are reported. A custom status is reported by its id, which stays the same whatever the store
 * names it and in whatever language.
 */
class OrderAnalytics(private val flags: Int = 0) {

    @JvmField
    val analytics: Analytics2 = Analytics2

    val defaultAnalyticsProperties: Pair<String, Any?> = "screen_name" to "order_details"

    fun getCustomStatusName(statusId: String): String = statusId
}
