/*
 * Holds five aggregated order figures as floats.
 */
package app.orders6

/**
 * Each figure has an optional percentage that defaults to null, so callers may pass only the base
 * values.
 */
internal data class OrdersAggregatedData(
    val ordersPlaced: Float,
    val ordersPerCustomer: Float,
    val itemsPerOrder: Float,
    val totalItemsSold: Float,
    val revenue: Float,
    val ordersPlacedPercent: Float? = null,
    val ordersPerCustomerPercent: Float? = null,
    val itemsPerOrderPercent: Float? = null,
    val totalItemsSoldPercent: Float? = null,
    val revenuePercent: Float? = null,
)
