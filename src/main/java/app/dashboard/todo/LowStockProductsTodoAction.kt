package app.dashboard.todo

import alerts.TodoCardKind
import app.api.AnalyticsTracker
import app.dashboard.DashboardTodoPresenter
import app.modal2.NavigatorType
import app.screens.SectionScreenFactory
import support.chat.client.SupportChatManager

class LowStockProductsTodoAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> {
            val host = receiver as TodoCardHost
            AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
                .push(SectionScreenFactory(TodoCardKind.PRODUCTS_LOW_STOCK, false))
            host.onCardOpened(TodoCardKind.PRODUCTS_LOW_STOCK)
        }

        else -> {
            val presenter = receiver as DashboardTodoPresenter
            val prefs = SupportChatManager.setupStateStore
            // Toggle: a stored false becomes true and is written back before anything reads it.
            val isProductCreated = !prefs.isProductCreated
            prefs.isProductCreated = isProductCreated
            presenter.businessItems["is_product_created_preferences"] = isProductCreated
            presenter.runAndRefresh(
                presenter.view::checkAddProductTodo,
                presenter.view::uncheckAddProductTodo,
                isProductCreated,
            )
            // Recomputed only after both writes, so the card shows the toggled state.
            val newProgress = presenter.countBusinessDone()
            presenter.view.businessCard.setProgress(newProgress)
        }
    }
}
