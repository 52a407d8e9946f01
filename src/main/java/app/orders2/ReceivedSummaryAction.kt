/*
 * Actions that StoreSummaryHandler reacts to: an abandoned-carts summary that arrives with its
 * data, and signals to reload orders or products or to refresh.
 */
package app.orders2

import app.summary.AbandonedOrdersSummary

internal sealed class ReceivedSummaryAction : StoreSummaryAction() {
    data class ReceivedAbandonedCartsSummary(val abandonedCartsSummary: AbandonedOrdersSummary) : ReceivedSummaryAction()

    object ReceivedOrdersSummary : ReceivedSummaryAction()

    object ReceivedProductsSummary : ReceivedSummaryAction()

    object ReceivedRefresh : ReceivedSummaryAction()
}
