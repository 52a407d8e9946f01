package app.dashboard.todo

import alerts.TodoCardKind
import app.api.AnalyticsTracker
import app.dashboard.DashboardTodoPresenter
import app.modal2.NavigatorType
import app.screens.SectionScreenFactory
import support.chat.client.SupportChatManager

class AbandonedCartsTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> {
            // The receiver's type must match kind, or this cast throws ClassCastException.
            val host = receiver as TodoCardHost
            AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
                .push(SectionScreenFactory(TodoCardKind.ABANDONED_CARTS, false))
            host.onCardOpened(TodoCardKind.ABANDONED_CARTS)
        }

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            val prefs = SupportChatManager.setupStateStore
            val isSiteEdited = !prefs.isSiteEdited
            prefs.isSiteEdited = isSiteEdited
            presenter.businessItems["is_site_edited_preferences"] = isSiteEdited
            presenter.runAndRefresh(
                presenter.view::checkEditSiteTodo,
                presenter.view::uncheckEditSiteTodo,
                isSiteEdited,
            )
            // Progress is counted only after the flag is stored and mirrored into businessItems,
            // so it includes this toggle.
            val newProgress = presenter.countBusinessDone()
            presenter.view.businessCard.setProgress(newProgress)
        }
    }
}
