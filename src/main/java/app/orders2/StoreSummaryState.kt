/*
 * Immutable snapshot the screens render: order counts, low-stock product count and abandoned-carts
 * summary.
 */
package app.orders2

import app.product.model.IntResult
import app.summary.AbandonedOrdersSummary
import app.summary.OrdersSummary

data class StoreSummaryState(
    val ordersSummary: OrdersSummary,
    val productsSummary: IntResult,
    val abandonedCartsSummary: AbandonedOrdersSummary
)
