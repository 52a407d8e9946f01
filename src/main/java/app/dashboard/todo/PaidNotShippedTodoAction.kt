/*
 * Kind 0 selects the paid-not-shipped orders card; otherwise it launches account settings with the
 * open-shipping event, tracks the set-shipping title and opens the shipping wizard.
 */
package app.dashboard.todo

import app.dashboard.DashboardTodoPresenter
import alerts.TodoCardKind
import app.profile3.AccountSettingsManager
import app.analytics7.AnalyticsHolder
import app.analytics7.TrackOpenShippingEvent
import app.api.AnalyticsTracker
import app.resources.R
import app.navigation.ShippingWizardRoute

class PaidNotShippedTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> (receiver as TodoCardHost)
            .select(TodoCardKind.ORDERS_PAID_NOT_SHIPPED)

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            AccountSettingsManager.launchWithCallback(
                TrackOpenShippingEvent,
            )
            AnalyticsHolder.track(R.string.dashboard_todo_card_widget_set_shipping_title)
            AnalyticsTracker.open(ShippingWizardRoute())
        }
    }
}
