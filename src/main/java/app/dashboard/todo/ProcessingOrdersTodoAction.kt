/*
 * Kind 0 selects the orders-in-progress card on the host; any other kind tracks the place-order
 * title and opens the place-order wizard.
 */
package app.dashboard.todo

import app.dashboard.DashboardTodoPresenter
import alerts.TodoCardKind
import app.analytics7.AnalyticsHolder
import app.api.AnalyticsTracker
import app.resources.R
import app.navigation.PlaceOrderWizardRoute

class ProcessingOrdersTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> (receiver as TodoCardHost)
            .select(TodoCardKind.ORDERS_FULFILLMENT_IN_PROGRESS)

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            AnalyticsHolder.track(R.string.dashboard_todo_card_widget_place_order_title)
            AnalyticsTracker.open(PlaceOrderWizardRoute())
        }
    }
}
