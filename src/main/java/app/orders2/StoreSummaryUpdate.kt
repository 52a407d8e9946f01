/*
 * Carries freshly computed summaries from StoreSummaryHandler to the reducer. Each carries one of
 * StoreSummaryState's three parts, and the handler itself ignores them.
 */
package app.orders2

import app.product.model.IntResult
import app.summary.AbandonedOrdersSummary
import app.summary.OrdersSummary

internal sealed class StoreSummaryUpdate : StoreSummaryAction() {
    data class SetOrdersSummary(val ordersSummary: OrdersSummary) : StoreSummaryUpdate()
    data class SetProductsSummary(val productsSummary: IntResult) : StoreSummaryUpdate()
    data class SetAbandonedCartsSummary(val abandonedCartsSummary: AbandonedOrdersSummary) :
        StoreSummaryUpdate()
}
