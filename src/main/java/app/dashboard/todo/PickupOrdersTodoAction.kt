/*
 * Kind 0 selects the pickup-orders card; otherwise it tracks the edit-site title and opens the
 * edit-site wizard at a page read from stored preferences.
 */
package app.dashboard.todo

import app.dashboard.DashboardTodoPresenter
import alerts.TodoCardKind
import app.analytics7.AnalyticsHolder
import app.api.AnalyticsTracker
import app.resources.R
import support.chat.client.SupportChatManager
import app.navigation.WizardEditSiteScreen

class PickupOrdersTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> (receiver as TodoCardHost)
            .select(TodoCardKind.ORDERS_FOR_PICKUP)

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            AnalyticsHolder.track(R.string.dashboard_todo_card_widget_edit_site_title)
            // A missing key yields 0, so WizardEditSiteScreen receives 0 when no page has been
            // saved.
            val page = SupportChatManager.setupStateStore.prefs.getInt(
                "edit_site_wizard_page",
                0,
            )
            AnalyticsTracker.open(WizardEditSiteScreen(page))
        }
    }
}
