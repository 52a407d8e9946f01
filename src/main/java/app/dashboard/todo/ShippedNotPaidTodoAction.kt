/*
 * Kind 0 selects the shipped-not-paid orders card; otherwise it launches account settings with the
 * open-payments event, tracks the set-payment title and opens the get-paid wizard.
 */
package app.dashboard.todo

import app.dashboard.DashboardTodoPresenter
import alerts.TodoCardKind
import app.profile3.AccountSettingsManager
import app.analytics7.AnalyticsHolder
import app.analytics7.TrackOpenPaymentsEvent
import app.api.AnalyticsTracker
import app.resources.R
import app.navigation.GetPaidWizardRoute

class ShippedNotPaidTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        // Any kind other than 0, negative values included, takes the else branch and needs a
        // DashboardTodoPresenter receiver.
        0 -> (receiver as TodoCardHost)
            .select(TodoCardKind.ORDERS_SHIPPED_NOT_PAID)

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            AccountSettingsManager.launchWithCallback(
                TrackOpenPaymentsEvent,
            )
            AnalyticsHolder.track(R.string.dashboard_todo_card_widget_set_payment_title)
            AnalyticsTracker.open(GetPaidWizardRoute())
        }
    }
}
