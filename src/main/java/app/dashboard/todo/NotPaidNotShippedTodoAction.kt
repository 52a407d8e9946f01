/*
 * Kind 0 selects the not-paid-not-shipped orders card on the host; any other kind records an
 * add-product analytics event, then opens the product wizard.
 */
package app.dashboard.todo

import app.dashboard.DashboardTodoPresenter
import alerts.TodoCardKind
import app.analytics7.AnalyticsHolder
import app.api.AnalyticsTracker
import app.resources.R
import app.navigation.WizardProductScreen

class NotPaidNotShippedTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> (receiver as TodoCardHost)
            .select(TodoCardKind.ORDERS_NOT_PAID_NOT_SHIPPED)

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            AnalyticsHolder.track(R.string.dashboard_todo_card_widget_add_product_title)
            AnalyticsTracker.open(WizardProductScreen())
        }
    }
}
